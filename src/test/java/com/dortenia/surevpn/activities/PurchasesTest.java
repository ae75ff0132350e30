/*
 * Drives PurchasesActivity under Robolectric through its plan buttons, restore button and back
 * button, with billing fed by BillingClient's test purchases. With no purchase, picking a plan
 * only sets the static selectedSku, and restore shows a "failed" toast while the stored
 * subscription flag and ThemeStyler.themeChanged stay false. The second test adds a monthly
 * purchase first, so restore stores the flag and sets themeChanged.
 */
package com.dortenia.surevpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.dortenia.surevpn.AppHost;
import com.dortenia.surevpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.ConfigStore;
import app.ui.ThemeStyler;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // themeChanged is static and outlives a test, so it is cleared here; otherwise a true left
        // by the restore test would fail the assertFalse in the unpaid test.
        ThemeStyler.themeChanged = false;
        AppHost.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void plansStartTheFlowAndUnpaidStoresNothing() {
        PurchasesActivity purchases = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        AppHost.idle();
        assertEquals("Choose a plan", ((TextView) purchases.findViewById(R.id.all_title)).getText().toString());

        purchases.binding.monthlyVip.performClick();
        AppHost.idle();
        assertEquals("sub_one_month", PurchasesActivity.selectedSku);
        // A second pick replaces the first: selectedSku goes from sub_one_month to sub_one_year.
        purchases.binding.yearlyVip.performClick();
        AppHost.idle();
        assertEquals("sub_one_year", PurchasesActivity.selectedSku);
        assertFalse(new ConfigStore(app).getBoolean("Config.all_subscription"));

        purchases.binding.btnRestore.performClick();
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ThemeStyler.themeChanged);

        purchases.binding.backButton.performClick();
        assertTrue(purchases.isFinishing());
    }

    @Test
    public void restoreFindsAPurchasedSubscription() {
        // The purchase is added before the screen is built, so it already exists when restore
        // runs.
        BillingClient.addTestPurchase(app, "sub_one_month");
        PurchasesActivity purchases = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        AppHost.idle();
        purchases.binding.btnRestore.performClick();
        assertEquals("Successfully Restore.", ShadowToast.getTextOfLatestToast());
        assertTrue(new ConfigStore(app).getBoolean("Config.all_subscription"));
        assertTrue(ThemeStyler.themeChanged);
    }
}
