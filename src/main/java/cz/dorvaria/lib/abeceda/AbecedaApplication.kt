/*
 * Plants a debug Timber tree when the application object is constructed, then makes sure the
 * purchase controller instance exists once onCreate runs.
 */
package cz.dorvaria.lib.abeceda

import android.app.Application
import cz.dorvaria.purchase.PurchaseControllerFactory
import timber.log.Timber

class AbecedaApplication : Application() {

    init {
        // initialize Timber logging
        Timber.plant(Timber.DebugTree())
    }

    override fun onCreate() {
        super.onCreate()

        PurchaseControllerFactory.assureInstance(applicationContext, true, false)
    }
}
