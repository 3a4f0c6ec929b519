/*
 * Connects the app to Google Play Billing and mirrors product offers and ownership into a
 * PurchaseModel. Once setup succeeds, start runs a chain of asynchronous queries: in-app product
 * details, then subscription details, then in-app purchases, then subscription purchases. Each
 * step starts the next from its callback, and with inAppEnabled false the chain starts at
 * subscription details and skips in-app purchases. Every callback is posted to the main looper
 * before it touches the model, and the last step marks the model initialized and clears its busy
 * flag. Purchases made through startPurchase come back through onPurchasesUpdated, which updates
 * the model and acknowledges them, while time-limited in-app products carry their duration in the
 * product id and are consumed once expired.
 */
package cz.dorvaria.purchase

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Registered as the billing client's purchase listener, so results of launchBillingFlow arrive in
 * onPurchasesUpdated. inAppEnabled picks whether in-app details and purchases are queried after
 * setup, and freeItemsVisible is only handed to the model when items load.
 */
class PurchaseGoogleController(val context: Context, val inAppEnabled: Boolean, val freeItemsVisible: Boolean) :
    PurchasesUpdatedListener, IPurchaseController {
    override val model = PurchaseModel(context)
    /**
     * Built once in init with this controller as listener; the same client instance is reused by
     * every later start, which only calls startConnection on it.
     */
    private val billingClient: BillingClient

    /**
     * Keeps start from opening a second connection. It is reset when setup fails, the service
     * disconnects, start throws or stop runs, so the next refresh calls start again.
     */
    var isStarted = false

    init {
        // Pending purchases must be enabled for one-time products or the client cannot be built;
        // prepaid plans are enabled as well.
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
            .enablePrepaidPlans().enableOneTimeProducts().build()

        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams)
            .setListener(this)
            .build()
    }


    /**
     * Marks the model busy and loads its items before connecting, because every query built after
     * setup iterates model.items.value and asserts it is non-null.
     */
    override fun start() {
        Timber.d("start() $isStarted")
        try {
            if (!isStarted) {
                isStarted = true
                model.onStartProcess()
                model.load(context, freeItemsVisible)
                // Setup and disconnect callbacks may arrive off the main thread, so both are
                // posted to the main looper before touching isStarted or the model.
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Handler(Looper.getMainLooper()).post {
                            Timber.d("onBillingSetupFinished(${billingResult.debugMessage})")
                            // On success the refresh chain starts. On failure the busy flag is
                            // cleared and errorConnect gets the message, while isInitialized is
                            // left unset.
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                if (inAppEnabled) {
                                    refreshInappInventoryAndDetails()
                                } else {
                                    refreshSubsInventoryAndDetails()
                                }
                            } else {
                                model.onStopProcess()
                                isStarted = false
                                this@PurchaseGoogleController.model.errorConnect.value =
                                    context.getString(R.string.error_connect_pay_service)
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        Handler(Looper.getMainLooper()).post {
                            Timber.d("onBillingServiceDisconnected()")
                            model.onStopProcess()
                            isStarted = false
                        }
                    }
                })
                // Only onResume does work here. ProcessLifecycleOwner fires it when the app as a
                // whole comes back to the foreground, and refresh then re-queries offers and
                // purchases, or calls start when the connection has dropped.
                ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {
                        super.onCreate(owner)
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        super.onPause(owner)
                    }

                    override fun onStart(owner: LifecycleOwner) {
                        super.onStart(owner)
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        super.onStop(owner)
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        super.onResume(owner)
                        refresh()
                    }
                })
            }
        } catch (e: Exception) {
            // Any exception while starting takes the same path as a failed setup, so the flags are
            // reset and the connect error is shown.
            Timber.e(e, "start() Problem starting BillingLibrary")
            model.onStopProcess()
            isStarted = false
            this@PurchaseGoogleController.model.errorConnect.value =
                context.getString(R.string.error_connect_pay_service)
        }
    }

    /**
     * Queries details for every model item as an in-app product, using its productCode unchanged
     * as the product id. Whatever the result, the callback goes on to
     * refreshSubsInventoryAndDetails, so a failed query here does not stop the chain.
     */
    private fun refreshInappInventoryAndDetails() {
        Timber.d("refreshInappInventoryAndDetails()")
        val queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (pmqPurchaseItem in model.items.value!!) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(pmqPurchaseItem.productCode)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        queryProductDetailsParamsBuilder.setProductList(productList)

        val callback = ProductDetailsResponseListener { billingResult, productDetailsResult ->
            Handler(Looper.getMainLooper()).post {
                Timber.i("queryProductDetailsAsyncResult(): ${billingResult} $productDetailsResult")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Offers are rebuilt only when the in_app_offers_enabled resource is true;
                    // otherwise the items keep the one-time offers they already had.
                    if (context.resources.getBoolean(R.bool.in_app_offers_enabled)) {
                        for (pmqPurchaseItem in model.items.value!!) {
                            pmqPurchaseItem.clearOneTimeOffers()
                            // Each item's old one-time offers are cleared first. An item gets a
                            // new offer only if Play returned details with a one-time offer for
                            // its code, and either the unlimited flag is true or the code matches
                            // the time-limited pattern, such as lessons_01.02.03.04.05.
                            val productDetails =
                                productDetailsResult.productDetailsList.firstOrNull { it.productId == pmqPurchaseItem.productCode }
                            val offerDetails = productDetails?.oneTimePurchaseOfferDetails
                            if (productDetails != null && offerDetails != null) {
                                // time-limited products are offered only when unlimited offers are disabled
                                if (context.resources.getBoolean(R.bool.in_app_offers_unlimited_enabled) || matchLimitedInAppCode(
                                        pmqPurchaseItem.productCode
                                    ) != null
                                ) {
                                    pmqPurchaseItem.addOnetimeOffer(productDetails)
                                }
                            }
                        }
                    }
                } else {
                    model.errorConnect.value = context.getString(R.string.error_connect_pay_service)
                }
                refreshSubsInventoryAndDetails()
            }
        }
        val queryProductDetailsParams = queryProductDetailsParamsBuilder.build()
        Timber.i("queryProductDetailsAsync: $productList")
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, callback)
    }

    /**
     * Subscription ids are the item codes with the prefix s., so item abc is queried as s.abc and
     * the prefix is stripped again to map results back. After the callback the chain goes on to
     * in-app purchases when inAppEnabled, or straight to subscription purchases otherwise.
     */
    private fun refreshSubsInventoryAndDetails() {
        Timber.d("refreshSubsInventoryAndDetails()")
        val queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (pmqPurchaseItem in model.items.value!!) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("s." + pmqPurchaseItem.productCode) //zde prefix s. prida dots
                    .setProductType(BillingClient.ProductType.SUBS).build()
            )
        }
        queryProductDetailsParamsBuilder.setProductList(productList)
        val callback = ProductDetailsResponseListener { billingResult, productDetailsResult ->
            Handler(Looper.getMainLooper()).post {
                Timber.i("queryProductDetailsAsync: ${billingResult} $productDetailsResult")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (context.resources.getBoolean(R.bool.subs_offers_enabled)) {
                        // Offers are removed from all items before any are added, so an item whose
                        // product Play no longer returns ends with no subscription offers.
                        for (pmqPurchaseItem in model.items.value!!) {
                            pmqPurchaseItem.clearSubscriptionOffers() //remove old offers
                        }
                        for (productDetail in productDetailsResult.productDetailsList) {
                            if (productDetail.productId.startsWith("s.")) {
                                val itemCode = productDetail.productId.substring(2) //zde prefix s. se odstrani
                                // Every offer detail of a returned product is added, so one item
                                // can hold several subscription offers; when model.item gives null
                                // for the stripped code, the safe call skips that product.
                                val pmqPurchaseItem = model.item(itemCode)
                                if (productDetail.subscriptionOfferDetails != null) {
                                    for (subsOffer in productDetail.subscriptionOfferDetails!!) {
                                        pmqPurchaseItem?.addSubsOffer(productDetail, subsOffer)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    model.errorConnect.value = context.getString(R.string.error_connect_pay_service)
                }
                if (inAppEnabled) {
                    refreshInAppPurchases() //naplni items z google
                } else {
                    refreshSubsPurchases() //naplni items z google
                }
            }
        }
        val queryProductDetailsParams = queryProductDetailsParamsBuilder.build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, callback)
    }

    /**
     * Sets three values on each item from the owned in-app purchases. Purchased means some
     * PURCHASED purchase lists the code, pending covers PENDING and state 4, and expiration is set
     * only for time-limited codes.
     */
    private fun refreshInAppPurchases() {
        Timber.d("refreshPurchases()")
        val params =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build()

        billingClient.queryPurchasesAsync(params) { result, purchases ->
            Timber.i("queryPurchasesAsync: result:[${result}] purchases:[${purchases}]")
            Handler(Looper.getMainLooper()).post {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (pmqPurchaseItem in model.items.value!!) {
                        pmqPurchaseItem.mPurchasedInApp.value =
                            purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(pmqPurchaseItem.productCode) }
                        // Expiration is purchaseTime plus the duration read from the first
                        // purchase listing the code. For lessons_00.01.00.00.00 bought at time T
                        // it is T plus 31 days, and it is null when the id carries no duration.
                        pmqPurchaseItem.mExpiration.value =
                            purchases.firstOrNull { it.products.contains(pmqPurchaseItem.productCode) }
                                ?.let {
                                    val unlockDuration =
                                        unlockDurationFromProductName(it.products.joinToString(";"))
                                    if (unlockDuration > 0) {
                                        Date(Date(it.purchaseTime).time + unlockDuration)
                                    } else null
                                }
                        pmqPurchaseItem.mPendingInApp.value =
                            purchases.any {
                                (it.purchaseState == Purchase.PurchaseState.PENDING
                                        || it.purchaseState == 4)
                                        && it.products.contains(pmqPurchaseItem.productCode)
                            }
                    }
                } else {
                    model.errorConnect.value = context.getString(R.string.error_connect_pay_service)
                    Timber.e("Problem starting queryInventoryAsync ${result.debugMessage}")
                }

                // Subscription purchases are queried next whatever this result was. Then expired
                // time-limited purchases are checked on the Default dispatcher, and runBlocking
                // returns only after that check has finished.
                refreshSubsPurchases()
                runBlocking {
                    launch(Dispatchers.Default) { consumeExpiredInappPurchases(purchases, this) }
                }
            }
        }
    }

    /**
     * Last step of the chain. Items are matched by their s. prefixed id, and autoRenewing is true
     * only for a PURCHASED, auto-renewing purchase of that id.
     */
    private fun refreshSubsPurchases() {
        Timber.d("refreshSubsPurchases()")
        val params =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build()

        billingClient.queryPurchasesAsync(params) { result, purchases ->
            Timber.i("queryPurchasesAsync-subs: result:[${result}] purchases:[${purchases}]")
            Handler(Looper.getMainLooper()).post {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (pmqPurchaseItem in model.items.value!!) {
                        pmqPurchaseItem.mPurchasedSubs.value =
                            purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains("s." + pmqPurchaseItem.productCode) }
                        pmqPurchaseItem.mAutoRenewing.value =
                            purchases.any { it.isAutoRenewing && it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains("s." + pmqPurchaseItem.productCode) }
                    }
                } else {
                    model.errorConnect.value = context.getString(R.string.error_connect_pay_service)
                    Timber.e("Problem starting queryInventoryAsync ${result.debugMessage}")
                }

                // this is the last operation with the billing service
                model.isInitialized.postValue(true)
                // isInitialized is posted even after a failed query, so observers waiting on it
                // are released either way, and clearing the busy flag here lets the next refresh
                // run.
                model.onStopProcess()
            }
        }
    }

    /**
     * Reads the HTTP Date header from a request to a public site and parses it in the RFC 1123
     * form. Locale.US lets English day and month names parse on any device locale. getHeaderField
     * opens the connection itself, so the call blocks, and a missing header or any thrown error
     * gives null.
     */
    fun getCurrentTimeFromServer(): Date? {
        try {
            val url = URL("https://google.com")
            val connection = url.openConnection() as HttpURLConnection
            val serverTime: String? = connection.getHeaderField("Date")
            return if (serverTime != null) {
                SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).parse(
                    serverTime
                )
            } else null
        } catch (e: Exception) {
            Timber.e(e, "getCurrentTimeFromServer()")
            return null
        }
    }

    /**
     * Consumes acknowledged time-limited purchases whose period has ended, which removes ownership
     * so the product can be bought again. Both the device clock and the server time must be past
     * expiration, so moving the device clock forward alone does not consume anything. A null
     * server time skips the purchase.
     */
    fun consumeExpiredInappPurchases(purchases: List<Purchase>, scope: CoroutineScope) {
        val now = Date()
        for (purchase in purchases) {
            val purchaseTime = Date(purchase.purchaseTime)
            val purchaseName = purchase.products.joinToString(";")
            val unlockDuration = unlockDurationFromProductName(purchaseName)
            if (unlockDuration > 0) {
                val expirationTime = Date(purchaseTime.time + unlockDuration)
                Timber.i("Check expiration($purchaseName) purchaseTime: $purchaseTime, expirationTime: $expirationTime, now: $now")
                if (now.after(expirationTime) && purchase.isAcknowledged) {
                    Timber.i("localTimeExpired($purchaseName)")
                    val mServerTime = getCurrentTimeFromServer()
                    if (mServerTime != null && mServerTime.after(expirationTime)) {
                        Timber.i("consumeAsync($purchaseName)")
                        val consumeParams =
                            ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        val listener =
                            ConsumeResponseListener { billingResult, _ ->
                                Timber.i(
                                    "consumeAsync callback thread=%s isMain=%s looper=%s mainLooper=%s",
                                    Thread.currentThread().name,
                                    Looper.getMainLooper() == Looper.myLooper(),
                                    Looper.myLooper(),
                                    Looper.getMainLooper()
                                )
                                // The expiry toast is posted to the main looper whatever
                                // billingResult says, since this listener may run on a non-looper
                                // thread.
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.lessons_expired),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                Timber.i("consumeAsyncResult($purchaseName) result: $billingResult")
                            }
                        billingClient.consumeAsync(consumeParams, listener)
                    }
                }
            }
        }
    }

    /**
     * Turns the five two-digit fields of a time-limited id into milliseconds, counting a year as
     * 366 days and a month as 31. For lessons_01.02.03.04.05 that is 366 + 62 + 3 = 431 days, or
     * 37,238,400,000 ms, plus 14,400,000 for 4 hours and 300,000 for 5 minutes, giving
     * 37,253,100,000. It returns 0 when the id does not match, which callers read as no time
     * limit.
     */
    private fun unlockDurationFromProductName(productName: String): Long {
        val matchLimitedInAppCode = matchLimitedInAppCode(productName)
        matchLimitedInAppCode?.let {
            // groups: years, months, days, hours, minutes
            val years = it.groupValues[1].toLong() * 366
            val months = it.groupValues[2].toLong() * 31
            val days = it.groupValues[3].toLong()
            val hours = it.groupValues[4].toLong()
            val minutes = it.groupValues[5].toLong()
            return years * 24 * 60 * 60 * 1000 + months * 24 * 60 * 60 * 1000 + days * 24 * 60 * 60 * 1000 + hours * 60 * 60 * 1000 + minutes * 60 * 1000
        }
        return 0
    }

    /**
     * matchEntire needs the whole id to fit: a run of characters without an underscore, one
     * underscore, then five dot-separated pairs of digits. A single-digit field such as 1 instead
     * of 01 makes the match fail, and the result is null.
     */
    private fun matchLimitedInAppCode(productName: String) =
        """[^_]+_(\d{2})\.(\d{2})\.(\d{2})\.(\d{2})\.(\d{2})""".toRegex()
            .matchEntire(productName)

    private fun toastPurchased() {
        Timber.i(
            "toastPurchased called thread=%s isMain=%s",
            Thread.currentThread().name,
            Looper.getMainLooper() == Looper.myLooper()
        )
        // Posted to the main looper because onPurchasesUpdated may call this from another thread,
        // and a toast needs a looper thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                context,
                context.getString(R.string.lessons_unlocked),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun toastRevoked() {
        Timber.i(
            "toastRevoked called thread=%s isMain=%s",
            Thread.currentThread().name,
            Looper.getMainLooper() == Looper.myLooper()
        )
        // Posted to the main looper for the same reason as the purchase toast.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                context,
                context.getString(R.string.lessons_revoked),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The outcome arrives later in onPurchasesUpdated, so the busy flag is cleared as soon as the
     * flow is launched or fails to launch. Subscription offers need the chosen offer's token,
     * while one-time products use the product details alone.
     */
    override fun startPurchase(pmqPurchaseOffer: PmqPurchaseOffer, act: Activity) {
        model.onStartProcess()

        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        paramsBuilder.setProductDetails(pmqPurchaseOffer.productDetails)
        //for sub offerToken is required
        if (pmqPurchaseOffer is PmqPurchaseOfferSubs) {
            paramsBuilder.setOfferToken(pmqPurchaseOffer.offerDetails.offerToken)
        }
        val productDetailsParamsList =
            listOf(
                paramsBuilder.build()
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setIsOfferPersonalized(true)
            .build()

        Timber.i("launchBillingFlow(${billingFlowParams})")
        val result = billingClient.launchBillingFlow(act, billingFlowParams)
        // Any nonzero response code shows the error dialog, with the library's debug message added
        // after the cant_buy text.
        if (result.responseCode != 0) {
            showCantUnlockDialog(act, result.debugMessage)
        }
        model.onStopProcess()
    }

    private fun showCantUnlockDialog(act: Activity, errorMessage: String) {
        val alert = AlertDialog.Builder(act).create()
        alert.setTitle(R.string.error)
        alert.setMessage(context.getString(R.string.cant_buy) + " - " + errorMessage)
        alert.setIcon(R.mipmap.ic_launcher)

        // A null listener leaves the neutral button with no action of its own, so pressing it only
        // dismisses the dialog.
        alert.setButton(
            AlertDialog.BUTTON_NEUTRAL,
            context.getString(R.string.cant_buy_ok),
            null as DialogInterface.OnClickListener?
        )

        alert.show()
    }

    /**
     * Ends the connection, and with isStarted false the next refresh, including the one from the
     * onResume observer, calls start again.
     */
    override fun stop() {
        Timber.d("stop()")
        billingClient.endConnection()
        isStarted = false
    }

    /**
     * A refresh while a chain is still running is dropped, and a null isInProcess counts as idle.
     * On a started controller it always reruns the chain from in-app details, whatever
     * inAppEnabled is.
     */
    override fun refresh() {
        Timber.d("refresh() isStarted: $isStarted, isInProcess: ${model.isInProcess.value}")
        if (isStarted) {
            if (model.isInProcess.value != true) {
                model.onStartProcess()
                refreshInappInventoryAndDetails()
            }
        } else start()
    }

    /**
     * Each product of each purchase is reported to the model. OK or ITEM_ALREADY_OWNED with state
     * PURCHASED marks it owned, ITEM_NOT_OWNED marks it not owned, and other combinations such as
     * a pending purchase or a cancelled flow change nothing. Ids are passed as returned, so
     * subscription products arrive with their s. prefix.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        Timber.i("onPurchasesUpdated() [${result.debugMessage}] ${purchases?.joinToString { it.toString() }}")
        if (purchases != null) {
            for (purchase in purchases) {
                for (product in purchase.products) {
                    if ((result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED || result.responseCode == BillingClient.BillingResponseCode.OK)
                        && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    ) {
                        //this is also response when user is buying again product that was already bought
                        Timber.i("Item purchased is: $product")
                        model.onPurchase(
                            product,
                            true,
                            purchase.isAutoRenewing
                        )
                        toastPurchased()
                    } else if (result.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
                        Timber.i("Item not purchased is: $product")
                        model.onPurchase(
                            product,
                            false,
                            purchase.isAutoRenewing
                        )
                        toastRevoked()
                    }
                }
                // Purchased items not yet acknowledged are acknowledged here, because Play refunds
                // purchases that stay unacknowledged. Purchases that are pending or already
                // acknowledged are left alone.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) { //if purchase is done and acknowledge is not done
                        Timber.i("acknowledgePurchase orderId: ${purchase.orderId}  ${purchase.products.joinToString()}")
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                        billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams.build()
                        ) { Timber.i("AcknowledgePurchaseResponseListener: $it") }
                    }
                }
            }
        }
    }
}
