package cz.dorvaria.purchase

import com.android.billingclient.api.ProductDetails

class PmqPurchaseOfferSubs(productDetails: ProductDetails, val offerDetails: ProductDetails.SubscriptionOfferDetails) : PmqPurchaseOffer(productDetails) {


    /**
     * Prepaid when a phase is non-recurring and no phase recurs, finitely or infinitely; no phases
     * gives false.
     */
    val isPrepaid: Boolean
        get() {
            for (pricingPhase in offerDetails.pricingPhases.pricingPhaseList) {
                if (pricingPhase?.recurrenceMode == ProductDetails.RecurrenceMode.NON_RECURRING) {
                    // Prepaid found
                    return offerDetails.pricingPhases.pricingPhaseList.firstOrNull { null != it && (it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING || it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING) } == null
                }
            }
            return false
        }
}
