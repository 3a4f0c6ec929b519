/*
 * Callback that starts the purchase of a chosen offer of an item.
 */
package cz.dorvaria.purchase

interface PurchaseItemHandler {
    fun onStartPurchase(pmqPurchaseOffer:PmqPurchaseOffer, mPmqPurchaseItem:PmqPurchaseItem)
}
