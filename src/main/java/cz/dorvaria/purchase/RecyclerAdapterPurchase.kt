/*
 * Shows the active purchasable items of a PurchaseModel as RecyclerView rows, each with its name,
 * descriptions, purchase offers and license state. Any change to activeItems redraws the whole
 * list. onBindViewHolder passes the item at a position to PurchaseHolder.bindMenuItem. That method
 * rebuilds the row's offer views and attaches LiveData observers, tied to lifecycleOwner, to the
 * item and to the shared controller's isInProcess flag. Those observers then keep the row's
 * background, status, prices and button visibility in step with the purchase state. Offer button
 * clicks go to purchaseItemHandler.onStartPurchase along with the row's item.
 */
package cz.dorvaria.purchase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import cz.dorvaria.purchase.databinding.LiPurchaseBinding
import cz.dorvaria.purchase.databinding.LiPurchaseOfferBinding
import java.text.SimpleDateFormat
import timber.log.Timber

class RecyclerAdapterPurchase(
    private val purchaseModel: PurchaseModel,
    private val purchaseItemHandler: PurchaseItemHandler,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) :
    RecyclerView.Adapter<RecyclerAdapterPurchase.PurchaseHolder>() {

    /**
     * The adapter keeps no per-item diff, so any new value of the active list triggers a full
     * rebind of every visible row.
     */
    init {
        purchaseModel.activeItems.observe(lifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    /**
     * Turns a period string such as "P1M" into the singular string with 1. Turns "P3M" into the
     * plural months string with 3. Any string the pattern does not fully match, such as "P1Y2M",
     * is returned unchanged.
     */
    private fun localizeBillingPeriod(billingPeriod: String): String {
        try {
            Regex("P(\\d+)([DWMY])").matchEntire(billingPeriod)?.let { matchResult ->
                val (number, unit) = matchResult.destructured
                val numberInt = number.toInt()

                // The regex admits only D, W, M or Y, so the else branches can only mean years.
                val format = if (numberInt == 1) {
                    when(unit) {
                        "D" -> R.string.license_for_1_day
                        "W" -> R.string.license_for_1_week
                        "M" -> R.string.license_for_1_month
                        else -> R.string.license_for_1_year //Y
                    }
                }
                else {
                    when(unit) {
                        "D" -> R.string.license_for_more_days
                        "W" -> R.string.license_for_more_weeks
                        "M" -> R.string.license_for_more_months
                        else -> R.string.license_for_more_years //Y
                    }
                }

                return context.getString(format, numberInt)
            }
            return billingPeriod
        } catch (e: Exception) {
            // Failures such as a digit run too long for toInt are logged, and the raw period is
            // shown instead.
            Timber.e(e, "billingPeriod: $billingPeriod")
            return billingPeriod
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseHolder {
        val binding = LiPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PurchaseHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return purchaseModel.activeItems.value?.size ?: 0
    }
    override fun onBindViewHolder(holder: PurchaseHolder, position: Int) {
        // This assumes the list is non-null whenever a row is bound; getItemCount only reports a
        // non-zero size in that case.
        holder.bindMenuItem(purchaseModel.activeItems.value!!.get(position))
    }

    inner class PurchaseHolder(val purchaseBinding: LiPurchaseBinding) :
        RecyclerView.ViewHolder(purchaseBinding.root), View.OnClickListener {

        override fun onClick(v: View?) {}

        /**
         * This is kept so offer click listeners created in bindMenuItem start the purchase for the
         * item this holder last bound.
         */
        private lateinit var mPmqPurchaseItem: PmqPurchaseItem
        /**
         * This pairs each offer row's binding with its offer. The isInProcess observer and the
         * visibility updates walk these pairs to reach the purchase buttons.
         */
        private val mBindingOffers = mutableListOf<Pair<LiPurchaseOfferBinding, PmqPurchaseOffer>>()

        fun bindMenuItem(pmqPurchaseItem: PmqPurchaseItem){
            mPmqPurchaseItem = pmqPurchaseItem

            pmqPurchaseItem.mName.observe(lifecycleOwner) {
                purchaseBinding.textPurchaseItem.text = it
            }
            purchaseBinding.textDescription.text = pmqPurchaseItem.description
            purchaseBinding.textDescription2.text = pmqPurchaseItem.description2
            // This opens the Play Store subscriptions page for this app's package. If no activity
            // can handle the intent, only the stack trace is printed.
            purchaseBinding.buttonManage.setOnClickListener {
                val packageName = context.getPackageName()
                try {
                    ContextCompat.startActivity(
                        context,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
                        ),
                        null
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }


            // All three purchase flags funnel into onPurchaseChange, so a change to any one of
            // them refreshes the row's status and purchase buttons.
            pmqPurchaseItem.mPurchasedInApp.observe(lifecycleOwner) {
                onPurchaseChange(pmqPurchaseItem)

            }
            pmqPurchaseItem.mPendingInApp.observe(lifecycleOwner) {
                onPurchaseChange(pmqPurchaseItem)
            }
            pmqPurchaseItem.mPurchasedSubs.observe(lifecycleOwner) {
                onPurchaseChange(pmqPurchaseItem)
            }
            // While the shared controller reports a purchase in process, every offer button in the
            // row is disabled. This means no second offer can be started until the flag clears.
            PurchaseControllerFactory.purchaseController.model.isInProcess.observe(lifecycleOwner) { inProcess ->
                mBindingOffers.forEach {
                    it.first.buttonPuchase.setEnabled(!inProcess)
                }
            }

            // Holders are recycled, so the offer views and pairs from a previously bound item are
            // removed before this item's offers are added.
            purchaseBinding.linearLayoutOffersWrap.removeAllViews()
            mBindingOffers.clear()

            val inflater = LayoutInflater.from(context)
            pmqPurchaseItem.mOffers.forEach { offer ->
                val purchaseLicenseOfferBinding = LiPurchaseOfferBinding.inflate(inflater)
                mBindingOffers.add(Pair(purchaseLicenseOfferBinding, offer))

                // One-time offers show a blank price when the details carry no one-time offer. A
                // product id containing an underscore, two digits, a dot and two digits, such as
                // "x_01.02", is labelled time limited instead of one-time.
                if(offer is PmqPurchaseOfferOnetime) {
                    with(purchaseLicenseOfferBinding) {
                        textPrice.text = offer.productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                        textOfferType.text = context.getString(if(offer.productDetails.productId.contains(Regex("_\\d{2}\\.\\d{2}"))) R.string.time_limited_payment else R.string.one_time_payment)
                    }
                }
                else if(offer is PmqPurchaseOfferSubs) {
                    with(purchaseLicenseOfferBinding) {
                        // Prepaid offers list one price per pricing phase. The button shows the
                        // matching localized periods, one per line, and the offer type label is
                        // hidden.
                        if (offer.isPrepaid) {
                            textPrice.text =
                                offer.offerDetails.pricingPhases.pricingPhaseList.joinToString("\n") { it.formattedPrice }
                            buttonPuchase.setText(
                                offer.offerDetails.pricingPhases.pricingPhaseList.joinToString("\n") {
                                    localizeBillingPeriod(it.billingPeriod)
                                }
                            )
                            textOfferType.visibility = View.GONE
                        } else {
                            // Each phase becomes its price followed by "/" and the localized
                            // period when it recurs without end. Finite or non-recurring phases
                            // use " - " as the separator instead.
                            textPrice.text =
                                offer.offerDetails.pricingPhases.pricingPhaseList.joinToString("\n") {
                                    "${it.formattedPrice}${
                                        when (it.recurrenceMode) {
                                            ProductDetails.RecurrenceMode.FINITE_RECURRING,
                                            ProductDetails.RecurrenceMode.NON_RECURRING -> " - "

                                            else -> "/"
                                        }
                                    }${localizeBillingPeriod(it.billingPeriod)}"
                                }
                            textOfferType.text = context.getString(R.string.subscription)
                            textOfferType.visibility = View.VISIBLE
                        }
                    }
                }
                purchaseLicenseOfferBinding.buttonPuchase.setOnClickListener{
                    purchaseItemHandler.onStartPurchase(offer, mPmqPurchaseItem)
                }
                purchaseBinding.linearLayoutOffersWrap.addView(purchaseLicenseOfferBinding.root)
            }


            pmqPurchaseItem.mExpiration.observe(lifecycleOwner){
                // The expiry date is formatted in the first locale of the current configuration; a
                // null expiration clears the text.
                purchaseBinding.textPurchaseExpires.text =it?.let { SimpleDateFormat("d MMM yyyy", context.resources.configuration.locales.get(0)).format(it) } ?: ""
            }

            pmqPurchaseItem.mLicensed.observe(lifecycleOwner){
                // The "no" background is used only when the item is neither licensed nor
                // purchased.
                purchaseBinding.root.background = ContextCompat.getDrawable(context, if(pmqPurchaseItem.mLicensed.value != true && !pmqPurchaseItem.mPurchased)  R.drawable.bg_li_purchase_no else R.drawable.bg_li_purchase_yes)

                purchaseBinding.textStatus.visibility = if(pmqPurchaseItem.freeItem || pmqPurchaseItem.mLicensed.value == true || pmqPurchaseItem.mPurchased || pmqPurchaseItem.mPendingInApp.value == true) View.VISIBLE else View.INVISIBLE
                // The expiry date is shown only for licensed in-app purchases whose product code
                // starts with "unlock_".
                purchaseBinding.textPurchaseExpires.visibility = if(pmqPurchaseItem.mLicensed.value == true && pmqPurchaseItem.mPurchasedInApp.value == true && pmqPurchaseItem.productCode.startsWith("unlock_")) View.VISIBLE else View.GONE

                // Licensed items hide all offers. The manage button appears only when a
                // subscription is purchased.
                if(pmqPurchaseItem.mLicensed.value == true) {
                    purchaseBinding.linearLayoutOffersWrap.visibility = View.GONE
                    purchaseBinding.textViewOfferOptions.visibility = View.GONE

                    purchaseBinding.buttonManage.visibility = if(pmqPurchaseItem.mPurchasedSubs.value == true) View.VISIBLE else View.GONE

                    // In-app purchase wins over auto-renewing. Anything else licensed is described
                    // as prepaid.
                    var statement = context.getString(
                        when {
                            pmqPurchaseItem.mPurchasedInApp.value == true -> R.string.statement_pay_once
                            pmqPurchaseItem.mAutoRenewing.value == true -> R.string.statement_subscribe
                            else -> R.string.statement_prepaid
                        }
                    )
                    if(pmqPurchaseItem.mPurchasedSubs.value == true)
                        statement = "$statement\n\n${context.getString(R.string.click_button_to_see_license)}"
                    purchaseBinding.textStatement.text = statement
                }
                else {
                    purchaseBinding.linearLayoutOffersWrap.visibility = View.VISIBLE
                    purchaseBinding.textViewOfferOptions.visibility = View.VISIBLE

                    purchaseBinding.buttonManage.visibility = View.GONE

                    mBindingOffers.forEach{
                        // Free items drop their buttons entirely. Otherwise a button is visible
                        // only if the item is not licensed, not purchased and not pending.
                        // INVISIBLE keeps the row's layout space.
                        it.first.buttonPuchase.visibility = if(pmqPurchaseItem.freeItem) View.GONE else if(pmqPurchaseItem.mLicensed.value != true && !pmqPurchaseItem.mPurchased && pmqPurchaseItem.mPendingInApp.value != true) View.VISIBLE else View.INVISIBLE
                        it.first.textPrice.visibility = if (pmqPurchaseItem.freeItem) View.GONE else View.VISIBLE
                    }
                }
                // The statement mirrors the manage button, so it is visible only for licensed
                // items with a purchased subscription.
                purchaseBinding.textStatement.visibility = purchaseBinding.buttonManage.visibility
            }
        }

        /**
         * This recomputes the background, status text, status color and purchase button visibility
         * from the item's current values. The status checks run in order: free, then pending, then
         * purchased, and otherwise part of a purchase.
         */
        private fun onPurchaseChange(pmqPurchaseItem: PmqPurchaseItem) {
            purchaseBinding.root.background = ContextCompat.getDrawable(context, if(pmqPurchaseItem.mLicensed.value != true && !pmqPurchaseItem.mPurchased)  R.drawable.bg_li_purchase_no else R.drawable.bg_li_purchase_yes)
            purchaseBinding.textStatus.text = context.getString(if(pmqPurchaseItem.freeItem) R.string.free_item else if(pmqPurchaseItem.mPendingInApp.value == true) R.string.purchase_in_progress else if(pmqPurchaseItem.mPurchased) R.string.purchased else R.string.part_of_purchase)
            // Free items keep the description's color; every other status uses the purchased
            // color.
            purchaseBinding.textStatus.setTextColor(if(pmqPurchaseItem.freeItem) purchaseBinding.textDescription.currentTextColor else context.getResources().getColor(R.color.purchase_text_purchased))

            mBindingOffers.forEach{
                it.first.buttonPuchase.visibility = if(pmqPurchaseItem.freeItem) View.GONE else if(pmqPurchaseItem.mLicensed.value != true && !pmqPurchaseItem.mPurchased && pmqPurchaseItem.mPendingInApp.value != true) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
