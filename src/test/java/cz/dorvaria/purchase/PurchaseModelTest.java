/*
 * Tests PurchaseModel on its own, without billing offers. After loading, the item list holds
 * game_unlock followed by an always-licensed p0 item. A purchase is matched to an item by its
 * product code. A subscription offer counts as prepaid only when none of its pricing phases
 * recurs. Each test builds a fresh model on the application context and loads it before running.
 */
package cz.dorvaria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseModelTest {
    private Context context;
    private PurchaseModel model;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        model = new PurchaseModel(context);
        model.load(context, false);
    }

    @Test
    public void loadAppendsTheFreeItemAndFindsNothingToPurchase() {
        List<String> codes = new ArrayList<>();
        for (PmqPurchaseItem item : model.getItems().getValue()) codes.add(item.getProductCode());

        // p0 comes after the configured game_unlock item.
        assertEquals(Arrays.asList("game_unlock", "p0"), codes);
        assertEquals(new HashSet<>(Arrays.asList("p0")), model.getEffectiveProductCodes().getValue());
        assertTrue(model.item("p0").getMLicensed().getValue());
        assertFalse(model.item("game_unlock").getMLicensed().getValue());
        // With no offers found, the load leaves the nothing-to-purchase message in errorConnect.
        assertEquals(context.getString(R.string.error_nothing_to_purchase), model.getErrorConnect().getValue());
    }

    @Test
    public void aSubscriptionPurchaseLicensesItsTakeCodes() {
        // An unknown product code licenses nothing, so the effective set stays {p0}.
        model.onPurchase("unknown", true, false);
        assertEquals(new HashSet<>(Arrays.asList("p0")), model.getEffectiveProductCodes().getValue());

        // "s.game_unlock" with the last flag true marks game_unlock as bought by subscription, not
        // in-app, and adds it to the effective codes.
        model.onPurchase("s.game_unlock", true, true);
        PmqPurchaseItem item = model.item("game_unlock");
        assertTrue(item.getMPurchasedSubs().getValue());
        assertFalse(item.getMPurchasedInApp().getValue());
        assertTrue(item.getMLicensed().getValue());
        assertEquals(new HashSet<>(Arrays.asList("p0", "game_unlock")), model.getEffectiveProductCodes().getValue());
    }

    @Test
    public void aSubscriptionIsPrepaidOnlyWithoutARecurringPhase() throws Exception {
        // Recurrence mode 3 (non-recurring) alone is prepaid; a mode 1 (infinite) phase, alone or
        // after a free trial, makes the offer not prepaid.
        assertTrue(offer("P1M:99 Kč:3").isPrepaid());
        assertFalse(offer("P1W:0 Kč:3", "P1M:49 Kč:1").isPrepaid());
        assertFalse(offer("P1M:49 Kč:1").isPrepaid());
    }

    private static PmqPurchaseOfferSubs offer(String... phases) throws Exception {
        com.android.billingclient.api.ProductDetails details = PurchaseTest.subscription(phases);
        // Pairs the built details with their first and only offer.
        return new PmqPurchaseOfferSubs(details, details.getSubscriptionOfferDetails().get(0));
    }
}
