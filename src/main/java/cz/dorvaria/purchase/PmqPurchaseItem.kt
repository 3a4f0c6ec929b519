/*
 * Holds one purchasable product as observable state: its name, license, in-app and subscription
 * purchase flags, auto-renewal, expiration, and the billing offers attached to it. Offers are
 * added per billing type and cleared per type, so one-time and subscription lists can be refreshed
 * independently.
 */
package cz.dorvaria.purchase

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.ProductDetails

import java.util.Date

class PmqPurchaseItem (val productCode: String, name:String, val takeCodes: Set<String>, val description: String, val description2: String, val question: String) {
    val mName = MutableLiveData<String>()
    val mLicensed = MutableLiveData<Boolean>()
    val mPurchasedInApp = MutableLiveData(false)
    val mPendingInApp = MutableLiveData(false)
    val mPurchasedSubs = MutableLiveData(false)
    val mAutoRenewing = MutableLiveData(false)
    val mExpiration = MutableLiveData<Date?>(null)
    val mOffers: MutableList<PmqPurchaseOffer>

    /**
     * The code p0 marks the free item, which is why init starts it licensed.
     */
    val freeItem: Boolean
        get() = productCode == "p0"

    /**
     * True when either purchase flag is set; a null LiveData value counts as not purchased.
     */
    val mPurchased: Boolean
        get() = mPurchasedInApp.value == true || mPurchasedSubs.value == true

    init {
        mOffers = ArrayList()
        mName.value = name

        mLicensed.setValue(freeItem)
    }

    fun addOnetimeOffer(productDetails: ProductDetails) {
        mOffers.add(PmqPurchaseOfferOnetime(productDetails))
    }

    fun addSubsOffer(productDetails: ProductDetails, offerDetail: ProductDetails.SubscriptionOfferDetails) {
        mOffers.add(PmqPurchaseOfferSubs(productDetails, offerDetail))
    }

    fun clearOneTimeOffers() {
        // Iterates a reversed copy, so removing from mOffers inside the loop does not disturb the
        // iteration.
        for (offer in mOffers.reversed()) {
            if (offer is PmqPurchaseOfferOnetime) {
                mOffers.remove(offer)
            }
        }
    }

    fun clearSubscriptionOffers() {
        for (offer in mOffers.reversed()) {
            if (offer is PmqPurchaseOfferSubs) {
                mOffers.remove(offer)
            }
        }
    }
}
