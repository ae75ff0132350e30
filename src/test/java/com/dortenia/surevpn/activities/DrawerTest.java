/*
 * Exercises the main screen's navigation drawer under Robolectric with native graphics and real
 * draw traversals, so the drawer slides over frames as AppHost advances the clock. setUp resets
 * ThemeStyler.themeChanged, starts the host services and builds MainActivity. tapRow clicks a row
 * in the drawer header and returns the started activity's class or, when the intent has no
 * component, its action. The tests cover each row's target, Back closing an open drawer, the
 * rating fallback to the store's web page, the speed test ad counter, and the About and FAQ
 * screens.
 */
package com.dortenia.surevpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dortenia.surevpn.AppHost;
import com.dortenia.surevpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import app.config.ConfigStore;
import app.ui.ThemeStyler;

// The drawer slides as it is drawn: the frames draw for real here.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {

    Context app;
    MainActivity main;
    DrawerLayout drawer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The field is static and carries over between tests in one JVM, so it is reset to give
        // each test the same start.
        ThemeStyler.themeChanged = false;
        AppHost.start(RuntimeEnvironment.getApplication());
        // The drawer's slide moves only as frames are drawn, so draw traversals must really run.
        ShadowView.setUseRealDrawTraversals(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    String tapRow(int row) {
        // The rows are views in the navigation header, not menu items, so they are looked up under
        // getHeaderView(0).
        main.navigationView.getHeaderView(0).findViewById(row).performClick();
        AppHost.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The share and rate rows start implicit intents with no component, so their action is
        // returned instead of a class name.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    void openDrawer() {
        main.toggle_menu.performClick();
        // 1000 ms of 16 ms frames gives the open animation time to finish before the state is
        // checked.
        AppHost.advance(1000);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void rowsOpenTheirScreensAndBackClosesTheDrawerFirst() {
        openDrawer();
        assertEquals(CheckIpActivity.class.getName(), tapRow(R.id.nav_check_ip));
        // Opening a screen from a row also closes the drawer, which shows once its animation has
        // had a second.
        AppHost.advance(1000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(SecurityCheckActivity.class.getName(), tapRow(R.id.nav_network_protector));
        assertEquals(SignalBoosterActivity.class.getName(), tapRow(R.id.nav_network_booster));
        assertEquals(ThemeChangeActivity.class.getName(), tapRow(R.id.nav_light_dark));
        assertEquals(PurchasesActivity.class.getName(), tapRow(R.id.nav_select_purchase));
        assertEquals(AboutUs.class.getName(), tapRow(R.id.nav_settings));
        assertEquals(Faq.class.getName(), tapRow(R.id.nav_select_faq));
        assertEquals(Intent.ACTION_CHOOSER, tapRow(R.id.nav_help_us));
        assertEquals(Intent.ACTION_VIEW, tapRow(R.id.nav_rate_us));

        openDrawer();
        // Back with the drawer open only closes the drawer, and the activity is not finishing.
        main.onBackPressed();
        AppHost.advance(1000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void rateFallsBackToTheStorePageWithoutAStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that no activity resolves fails, as on a
        // device without a store app. Only the web URL resolves here, so rateApp must fall back to
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.rateApp();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void twoOfThreeSpeedTestTapsGoThroughTheAd() {
        ConfigStore prefs = new ConfigStore(app);
        // Over four taps speed_test_ad_click reads 1, 2, 0, 1, wrapping to 0 on the third. Every
        // tap still ends on SpeedTestActivity.
        int[] counter = {1, 2, 0, 1};
        for (int expected : counter) {
            assertEquals(SpeedTestActivity.class.getName(), tapRow(R.id.nav_speed_test));
            assertEquals(expected, prefs.getInt("speed_test_ad_click"));
        }
    }

    @Test
    public void aboutAndFaqShowTheirTitlesAndGoBack() {
        for (Class<? extends Activity> screen : java.util.List.of(AboutUs.class, Faq.class)) {
            // Each screen is built on its own, its title is checked, and its back button must
            // finish it.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            String title = ((TextView) activity.findViewById(R.id.all_title)).getText().toString();
            assertEquals(screen == AboutUs.class ? "About Us" : "FAQ", title);
            activity.findViewById(R.id.back_btn).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
