package cz.dorvaria.purchase

import com.android.billingclient.api.ProductDetails

class PmqPurchaseOfferSubs(productDetails: ProductDetails, val offerDetails: ProductDetails.SubscriptionOfferDetails) : PmqPurchaseOffer(productDetails) {


    /**
     * Prepaid when a phase is non-recurring (mode 3) and no phase recurs (modes 1, 2); no phases
     * gives false.
     */
    val isPrepaid: Boolean
        get() {
            for (pricingPhase in offerDetails.pricingPhases.pricingPhaseList) {
                if (pricingPhase?.recurrenceMode == 3) {
                    // Prepaid found
                    return offerDetails.pricingPhases.pricingPhaseList.firstOrNull { null != it && (it.recurrenceMode == 2 || it.recurrenceMode == 1) } == null
                }
            }
            return false
        }
}
