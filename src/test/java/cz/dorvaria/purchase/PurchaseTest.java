/*
 * Robolectric tests of the purchase flow as the app wires it. The start screen's Unlock button
 * opens ActivityPurchase for game_unlock, and the controller from PurchaseControllerFactory
 * supplies the model and receives billing callbacks. That controller is shared across tests, so
 * tests that change its state restore it in finally blocks. Helpers build billing ProductDetails
 * and Purchase objects from JSON, and the offer list is laid out by hand so its rows can be read.
 */
package cz.dorvaria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import cz.dorvaria.lib.abeceda.Apps;
import cz.dorvaria.lib.abeceda.GameDefinition;
import cz.dorvaria.lib.abeceda.LoadGameActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /** The purchase screen as the start screen's Unlock button opens it. */
    private static ActivityPurchase openFromStart() {
        LoadGameActivity start = Apps.start();
        Apps.click(start.findViewById(cz.dorvaria.lib.abeceda.R.id.button_unlock));
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(ActivityPurchase.class.getName(), intent.getComponent().getClassName());
        // The extra key is checked exactly as spelled, INTERREST_APP.
        assertEquals("game_unlock", intent.getStringExtra("INTERREST_APP"));
        ActivityPurchase screen = Robolectric.buildActivity(ActivityPurchase.class, intent).setup().get();
        // Runs posted work so the screen reflects the model before rows are read.
        Apps.idle();
        return screen;
    }

    private static View row(ActivityPurchase screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // RecyclerView adds its row views only during layout; a fixed 480x2000 size gives the rows
        // room.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // is not scrolled.
        return list.getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static ProductDetails details(String json) throws Exception {
        // ProductDetails' String constructor is not public, so reflection opens it to parse the
        // JSON.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(json);
    }

    static ProductDetails oneTime(String productId) throws Exception {
        // A one-time in-app product with the given id, priced 99 Kč (99,000,000 micros of CZK).
        return details("{\"productId\":\"" + productId + "\",\"type\":\"inapp\",\"title\":\"Full game\","
                + "\"name\":\"Full game\",\"description\":\"\",\"oneTimePurchaseOfferDetails\":{"
                + "\"formattedPrice\":\"99 Kč\",\"priceAmountMicros\":99000000,\"priceCurrencyCode\":\"CZK\"}}");
    }

    /** A subscription of the given pricing phases, each "period:price:recurrence mode". */
    static ProductDetails subscription(String... phases) throws Exception {
        // For "P1M:49 Kč:1" one phase is emitted with billingPeriod P1M, formattedPrice "49 Kč"
        // and recurrenceMode 1; every phase after the first gets a leading comma. Because split
        // uses ':', no part may contain one.
        StringBuilder list = new StringBuilder();
        for (String phase : phases) {
            String[] p = phase.split(":");
            list.append(list.length() > 0 ? "," : "").append("{\"billingPeriod\":\"").append(p[0])
                    .append("\",\"formattedPrice\":\"").append(p[1]).append("\",\"priceAmountMicros\":1,")
                    .append("\"priceCurrencyCode\":\"CZK\",\"billingCycleCount\":1,\"recurrenceMode\":").append(p[2]).append('}');
        }
        // The product id is always s.game_unlock, the same code whose subscription purchase
        // PurchaseModelTest shows licensing game_unlock.
        return details("{\"productId\":\"s.game_unlock\",\"type\":\"subs\",\"title\":\"Full game\",\"name\":\"Full game\","
                + "\"description\":\"\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"base\",\"offerIdToken\":\"token\","
                + "\"offerTags\":[],\"pricingPhases\":[" + list + "]}]}");
    }

    private static Purchase purchase() throws Exception {
        // An acknowledged game_unlock order in purchase state 0, with an empty signature.
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"cz.dorvaria.game.abeceda\",\"productId\":\"game_unlock\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}", "");
    }

    /**
     * Hands the shared controller a one-purchase update with the given response code, then idles
     * so the result reaches the model and screens. OK unlocks the game and ITEM_NOT_OWNED locks it
     * again.
     */
    private static void report(int responseCode) throws Exception {
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase());
        ((PurchaseGoogleController) PurchaseControllerFactory.Companion.getPurchaseController())
                .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(responseCode).build(), purchases);
        Apps.idle();
    }

    @Test
    public void purchaseScreenShowsThatBillingIsUnavailable() {
        // as when the app comes back to the front: the controller connects to billing again
        PurchaseControllerFactory.Companion.getPurchaseController().refresh();
        ActivityPurchase screen = openFromStart();

        TextView error = screen.findViewById(R.id.textViewError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(screen.getString(R.string.error_connect_pay_service), error.getText().toString());
    }

    @Test
    public void aReportedPurchaseUnlocksTheFullGame() throws Exception {
        ActivityPurchase screen = openFromStart();
        GameDefinition gameDef = GameDefinition.Companion.getInstance();
        assertTrue(gameDef.isDemoMode());
        try {
            report(BillingClient.BillingResponseCode.OK);

            // A reported OK purchase ends demo mode: 30 letters instead of 10, the row shows
            // purchased, and a new start screen shows lessons unlocked.
            assertFalse(gameDef.isDemoMode());
            assertEquals(30, gameDef.getLettersCount());
            assertEquals(screen.getString(R.string.purchased), text(row(screen, 0), R.id.textStatus));
            LoadGameActivity start = Apps.start();
            assertEquals(start.getString(R.string.lessons_unlocked),
                    text(start.findViewById(cz.dorvaria.lib.abeceda.R.id.RelativeLayout1), cz.dorvaria.lib.abeceda.R.id.textViewLicenseState));
        } finally {
            // Runs even when an assertion fails, so later tests start in demo mode again.
            report(BillingClient.BillingResponseCode.ITEM_NOT_OWNED);
        }
        assertTrue(gameDef.isDemoMode());
        assertEquals(10, gameDef.getLettersCount());
    }

    @Test
    public void offersAreListedAndBuyingWithoutBillingShowsTheCantBuyDialog() throws Exception {
        // No billing connection supplies offers, so they are added straight to the shared model's
        // game_unlock item.
        PurchaseModel model = PurchaseControllerFactory.Companion.getPurchaseController().getModel();
        Apps.start();
        PmqPurchaseItem item = model.item("game_unlock");
        item.addOnetimeOffer(oneTime("game_unlock"));
        item.addOnetimeOffer(oneTime("unlock_00.01"));
        // addSubsOffer takes details plus one of their offers, so matching details are built for
        // each call.
        item.addSubsOffer(subscription("P1M:49 Kč:1"), subscription("P1M:49 Kč:1").getSubscriptionOfferDetails().get(0));
        item.addSubsOffer(subscription("P3M:99 Kč:3"), subscription("P3M:99 Kč:3").getSubscriptionOfferDetails().get(0));
        // Setting the value again notifies observers, so the list is rebuilt with the new offers.
        model.getItems().setValue(model.getItems().getValue());
        try {
            ActivityPurchase screen = openFromStart();
            ViewGroup offers = row(screen, 0).findViewById(R.id.linearLayoutOffersWrap);
            // Two one-time and two subscription offers give four views.
            assertEquals(4, offers.getChildCount());

            assertEquals("99 Kč", text(offers.getChildAt(0), R.id.textPrice));
            assertEquals(screen.getString(R.string.one_time_payment), text(offers.getChildAt(0), R.id.textOfferType));
            // The second one-time offer, unlock_00.01, is labelled time-limited, while the first
            // is plain one-time.
            assertEquals(screen.getString(R.string.time_limited_payment), text(offers.getChildAt(1), R.id.textOfferType));
            // A subscription's price reads price/period, with P1M shown as "1 month".
            assertEquals("49 Kč/1 month", text(offers.getChildAt(2), R.id.textPrice));
            assertEquals(screen.getString(R.string.subscription), text(offers.getChildAt(2), R.id.textOfferType));
            // For the P3M non-recurring offer, the buy button shows the period, "3 months".
            assertEquals("3 months", ((Button) offers.getChildAt(3).findViewById(R.id.buttonPuchase)).getText().toString());

            Apps.click(offers.getChildAt(0).findViewById(R.id.buttonPuchase));
            // With billing unavailable, buying opens the dialog whose message starts with the
            // can't-buy text.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                    .startsWith(screen.getString(R.string.cant_buy)));
        } finally {
            // Clearing the offers and notifying again restores the shared model for later tests.
            item.clearOneTimeOffers();
            item.clearSubscriptionOffers();
            model.getItems().setValue(model.getItems().getValue());
        }
    }
}
