/*
 * Loads the product catalogue from a bundled XML resource into observable items, records purchase
 * results reported per product code, and works out which items are licensed. Nested work is
 * counted by onStartProcess and onStopProcess. When the count returns to zero, the busy state
 * clears and licenses are recomputed. Before load runs, items is empty, so purchase reports match
 * nothing.
 */
package cz.dorvaria.purchase

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import java.io.IOException

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import kotlin.math.max

import org.w3c.dom.Element
import org.xml.sax.SAXException

import timber.log.Timber

class PurchaseModel(val context:Context) {
    private lateinit var mPreferences: SharedPreferences
    /**
     * Counts nested operations and is kept at zero or above.
     */
    private var processCnt = 0
    var freeItemsVisible:Boolean = true
    
    val items = MutableLiveData<List<PmqPurchaseItem>>(listOf())
    /**
     * Keeps the free item when freeItemsVisible allows it, any purchased item, and any unlicensed
     * item that has offers to buy. The list is recomputed only when items emits, which is why
     * onPurchase reassigns items.
     */
    val activeItems: LiveData<List<PmqPurchaseItem>> = items.map {
        val res = ArrayList<PmqPurchaseItem>()
        for (e in it) {
            if (e.freeItem && freeItemsVisible || e.mPurchased || (e.mOffers.isNotEmpty() && e.mLicensed.value != true)) {
                res.add(e)
            }
        }
        res
    }
    // Take codes of purchased and free items
    val effectiveProductCodes = MutableLiveData<Set<String>>(setOf())    
    /**
     * Holds a user-facing error, which is cleared when a new outermost process starts.
     */
    val errorConnect = MutableLiveData<String?>(null)
    val isInProcess = MutableLiveData<Boolean>()
    val isInitialized = MutableLiveData<Boolean>()

    init {
        isInitialized.value = false
    }


    fun onStartProcess() {
        // Only the outermost start clears the error and sets the busy flag.
        if (0 == processCnt) {
            errorConnect.value = null
            isInProcess.value = true
        }
        ++processCnt
        Timber.d("onStartProcess() processCnt:$processCnt")
    }
    
    fun onStopProcess() {
        // Clamped, so a stop without a matching start cannot make the count negative.
        processCnt = max(0, processCnt - 1)
        Timber.d("onStopProcess() processCnt:$processCnt")
        // Licenses are recomputed only after the last outstanding process stops.
        if (0 == processCnt) {
            isInProcess.value = false
            refreshEffectiveProductCodes()
        }
    }

    fun onPurchase(productCode: String, purchased: Boolean, autoRenewing: Boolean) {
        // Subscription codes carry an s. prefix. For example, s.p3 sets the subscription flag of
        // item p3, while p3 sets its in-app flag.
        val item = item(generalProductCode(productCode))
        if (item != null) {
            if (productCode.startsWith("s.")) {
                item.mPurchasedSubs.value = purchased
            } else {
                item.mPurchasedInApp.value = purchased
            }
            // Auto-renewal is overwritten by both kinds of report.
            item.mAutoRenewing.value = autoRenewing
            refreshEffectiveProductCodes()
            // Reassigning the same list makes the LiveData emit again, so activeItems filters it
            // afresh.
            items.value = items.value
        }
    }

    // Remove prefix "s." from a product code
    private fun generalProductCode(productCode:String):String {
        return productCode.substring(if (productCode.startsWith("s.")) 2 else 0)
    }

    fun item(productCode: String): PmqPurchaseItem? {
        // Returns the first item with a matching code, or null when there is none.
        return items.value?.firstOrNull { it.productCode == productCode }
    }

    /**
     * Collects the take codes of purchased and free items, then marks an item licensed when all of
     * its take codes are in that set. For example, if purchased item A takes {x, y}, an
     * unpurchased item B taking {x} becomes licensed too.
     */
    private fun refreshEffectiveProductCodes() {
        val items2 = ArrayList<PmqPurchaseItem>()
        for (e in items.value!!) {
            if (e.mPurchased || e.freeItem) {
                items2.add(e)
            }
        }
        val effCodes = items2.map { e -> e.takeCodes }.flatten()
        val effSet = HashSet<String>(effCodes)
        for (e in items.value!!) {
            e.mLicensed.value = (e.freeItem || effSet.containsAll(e.takeCodes))
        }
        Timber.d("refreshEffectiveProductCodes() $effSet")
        effectiveProductCodes.value = effSet

        // Sets the nothing-to-purchase error only when no item has any offer.
        if (items.value?.firstOrNull { it.mOffers.isNotEmpty() } != null)
            return
        errorConnect.value = context.getString(R.string.error_nothing_to_purchase)
    }

    /**
     * Parses the raw purchase_definition resource, builds one item per product element, and
     * publishes them between a start and a stop call. The stop call ends with a license refresh.
     */
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    fun load(context:Context, freeItemsVisible: Boolean) {
        this.freeItemsVisible = freeItemsVisible
        onStartProcess()
        
        val builderFactory = DocumentBuilderFactory.newInstance()
        val builder = builderFactory.newDocumentBuilder()
        val stream = context.getResources().openRawResource(R.raw.purchase_definition)

        // Load purchase definition from xml
        val xml = builder.parse(stream)
        
        val productList = xml.getElementsByTagName("product")
        val prodLs = ArrayList<PmqPurchaseItem>()
        
        mPreferences = context.getSharedPreferences("purchase", Context.MODE_PRIVATE)

        for (inx in 0 until productList.length) {
            val product = productList.item(inx) as Element
            // take_codes is split on the pipe character, so a|b gives {a, b}. A literal
            // backslash-n in a description becomes a real newline.
            prodLs.add(PmqPurchaseItem(
                    product.getAttribute("purchase_code"),
                    product.getAttribute("title"),
                    product.getAttribute("take_codes").split("|").toSet(),
                    product.getAttribute("description").replace("\\n","\n"),
                    product.getAttribute("description2").replace("\\n","\n"),
                    product.getAttribute("question")
            ))
        }
        // Ensures a free item exists: when the XML defines no p0 product, a default item whose
        // only take code is p0 is appended.
        if (prodLs.any { it.freeItem }) {
            items.value = prodLs
        } else {
            prodLs.add(PmqPurchaseItem(
                    "p0",
                    "Free items",
                    setOf("p0"),
                    "D","D2","Really?"
            ))
            items.value = prodLs
        }
        // Ending the process recomputes licenses for the newly loaded items.
        onStopProcess()
    }
}
