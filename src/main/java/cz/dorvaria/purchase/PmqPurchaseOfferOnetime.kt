/*
 * One-time purchase offer; adds nothing beyond the base offer.
 */
package cz.dorvaria.purchase

import com.android.billingclient.api.ProductDetails

class PmqPurchaseOfferOnetime(productDetails: ProductDetails) : PmqPurchaseOffer(productDetails) {
}
