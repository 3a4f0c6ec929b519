package cz.dorvaria.purchase

import android.app.Activity

/**
 * The purchase controller as the app sees it; PurchaseControllerFactory builds the one in use.
 */
interface IPurchaseController {
    val model: PurchaseModel

    fun start()

    fun stop()

    fun refresh()

    fun startPurchase(pmqPurchaseOffer: PmqPurchaseOffer, act: Activity)
}
