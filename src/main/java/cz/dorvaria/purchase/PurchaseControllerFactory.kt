/*
 * Lazily creates one shared purchase controller, which is backed by Google billing and started as
 * soon as it is built. It also launches the purchase screen.
 */
package cz.dorvaria.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

class PurchaseControllerFactory {
    companion object {
        private var _instance: IPurchaseController? = null
        /**
         * Throws if read before assureInstance has created the instance.
         */
        val purchaseController: IPurchaseController
            get() = _instance!!

        /**
         * Creation is checked again under the lock. Only the first call's arguments take effect,
         * and later calls return the existing controller.
         */
        fun assureInstance(context: Context, inAppEnabled: Boolean, freeItemsVisible: Boolean): IPurchaseController {
            if (null == _instance) {
                synchronized(this) {
                    if (null == _instance) {
                        _instance = buildController(context, inAppEnabled, freeItemsVisible)
                    }
                }
            }
            return _instance!!
        }
        
        fun startPurchaseActivity(parent: Activity, appCode:String?) {
            ContextCompat.startActivity(parent, Intent(parent, ActivityPurchase::class.java)
                    .apply {
                        // Passes the app code, possibly null, as an extra to the purchase screen.
                        putExtra("INTERREST_APP", appCode)
                    }, null)
        }
        
        private fun buildController(context: Context, inAppEnabled: Boolean, freeItemsVisible: Boolean): IPurchaseController {
            val result = PurchaseGoogleController(context, inAppEnabled, freeItemsVisible)
            result.start()
            return result
        }
    }
    
    
}
