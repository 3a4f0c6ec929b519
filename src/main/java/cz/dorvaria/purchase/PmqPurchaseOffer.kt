/*
 * Base for billing offers: wraps product details with an observable purchased flag.
 */
package cz.dorvaria.purchase

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.ProductDetails

abstract class PmqPurchaseOffer(val productDetails: ProductDetails) {
    val mPurchased = MutableLiveData(false)
}
