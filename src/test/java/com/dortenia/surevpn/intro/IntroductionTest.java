/*
 * Drives the two onboarding screens under Robolectric. IntroductionActivity has two slides, a
 * subscribe button whose billing flow ends unpaid, restore, terms and close. IntroMainActivity has
 * two pages, a policy text with two links and an accept button. Each way out to MainActivity
 * stores firstTime as true in the default shared preferences, and a restore that finds a test
 * purchase also stores the subscription flag and sets ThemeStyler.themeChanged.
 */
package com.dortenia.surevpn.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.dortenia.surevpn.AppHost;
import com.dortenia.surevpn.activities.IntroMainActivity;
import com.dortenia.surevpn.activities.MainActivity;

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
public class IntroductionTest {

    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // themeChanged is static; clearing it keeps the restore test's true from carrying into
        // later tests.
        ThemeStyler.themeChanged = false;
        AppHost.start(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the screen and idles the looper so any posted startup work has run before the test
     * taps.
     */
    IntroductionActivity open() {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        AppHost.idle();
        return intro;
    }

    /**
     * With false as the default, only a stored true passes.
     */
    static boolean firstTimeStored(Context app) {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("firstTime", false);
    }

    @Test
    public void slidesSubscribeUnpaidAndSkip() {
        IntroductionActivity intro = open();
        assertEquals(2, intro.binding.viewPager.getAdapter().getCount());
        assertEquals(2, intro.binding.tabLayout.getTabCount());

        intro.binding.trySubscribeButton.performClick();
        // The label changes as soon as the tap lands, before the looper runs the billing flow.
        assertEquals("Please Wait", intro.binding.trySubscribeButton.getText().toString());
        AppHost.idle();
        // The flow ends without a purchase: the button is back and nothing is stored.
        assertEquals("sub_one_month", IntroductionActivity.currentSku);
        assertEquals("Subscribe", intro.binding.trySubscribeButton.getText().toString());
        assertFalse(new ConfigStore(app).getBoolean("Config.all_subscription"));

        // No purchase exists in this test, so restore toasts "failed".
        intro.binding.restorePurchase.performClick();
        assertEquals("failed", ShadowToast.getTextOfLatestToast());

        intro.binding.termsConditions.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(intro).getNextStartedActivity().getAction());

        intro.binding.closeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(firstTimeStored(app));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void restoreFindsAPurchasedSubscription() {
        // The yearly purchase is added before the screen opens, so restore finds it and leaves for
        // MainActivity.
        BillingClient.addTestPurchase(app, "sub_one_year");
        IntroductionActivity intro = open();
        intro.binding.restorePurchase.performClick();
        assertTrue(new ConfigStore(app).getBoolean("Config.all_subscription"));
        assertTrue(ThemeStyler.themeChanged);
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(firstTimeStored(app));
    }

    @Test
    public void onboardingPagerTermsAndAccept() {
        IntroMainActivity intro = Robolectric.buildActivity(IntroMainActivity.class).setup().get();
        AppHost.idle();
        assertEquals(2, intro.binding.tabLayout.getTabCount());
        // Passing false jumps without a smooth scroll, so one idle settles the page.
        intro.binding.viewPager.setCurrentItem(1, false);
        AppHost.idle();
        assertEquals("1", intro.binding.firstPageText.getText().toString());

        TextView policy = intro.binding.textPolicy;
        Spanned text = (Spanned) policy.getText();
        // The test expects exactly two links, the first covering Terms Of Service and the second
        // Privacy Policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("Terms Of Service", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Clicking the privacy link starts a view intent.
        links[1].onClick(policy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(intro).getNextStartedActivity().getAction());

        intro.binding.acceptContinueButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(firstTimeStored(app));
    }
}
