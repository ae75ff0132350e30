/*
 * Checks the generated data binding mapper under Robolectric. Each layout is inflated with the app
 * theme and must bind to the expected binding class, with its root as the binding's root. A second
 * test sends the mapper views whose tag or layout it does not know and checks the null, the
 * exceptions and the zero id it answers with. DataBindingUtil.bind picks the class from the tag
 * that the inflated root carries.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortenia.surevpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.*;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Inflation goes through a ContextThemeWrapper with AppTheme, so attributes the layouts take
     * from that theme resolve.
     */
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachLayoutBindsToItsBindingByTag() {
        // The table pairs each layout id with its binding class. Several names do not match their
        // layout, for example activity_security_check with ConnectingBindingImpl, so the table
        // fixes those pairings.
        Object[][] layouts = {
                {R.layout.activity_check_ip, ActivityCheckIpBinding.class},
                {R.layout.activity_connected_vpn_info, ActivityConnectedVpnInfoBinding.class},
                {R.layout.activity_detail, ActivityDetailBinding.class},
                {R.layout.activity_first_splash, ActivityFirstSplashBinding.class},
                {R.layout.activity_intro_main, OnboardingPagerBindingImpl.class},
                {R.layout.activity_introduction, IntroductionBindingImpl.class},
                {R.layout.activity_network_booster, ConnectedBindingImpl.class},
                {R.layout.activity_network_protect, WifiConnectedBindingImpl.class},
                {R.layout.activity_purchases, SubscriptionBindingImpl.class},
                {R.layout.activity_security_check, ConnectingBindingImpl.class},
                {R.layout.activity_signal_booster, WifiScanBindingImpl.class},
                {R.layout.activity_speed_test, ActivitySpeedTestBinding.class},
                {R.layout.activity_theme_change, ActivityThemeChangeBinding.class},
                {R.layout.disconnect_dialog, DisconnectDialogBinding.class},
                {R.layout.fragment_recommended_servers, FragmentRecommendedServersBinding2.class},
                {R.layout.fragment_slide_one, FragmentSlideOneBinding2.class},
                {R.layout.fragment_slide_two, FragmentSlideTwoBinding2.class},
                {R.layout.intro_fragment_layout_1, OnboardingOneBindingImpl.class},
                {R.layout.rate_dialog, RateDialogBindingImpl.class},
        };
        for (Object[] layout : layouts) {
            // The layout is inflated without a parent, so the view returned is the layout's own
            // root, the one the binding must hold.
            View root = inflater.inflate((int) layout[0], null, false);
            ViewDataBinding binding = DataBindingUtil.bind(root);
            // assertSame on the Class object demands that exact class, so a subclass or another
            // binding fails.
            assertSame(layout[1], binding.getClass());
            assertSame(root, binding.getRoot());
        }
    }

    @Test
    public void wrongTagsAndUnknownLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // noti_layout_sec has no binding, and the mapper answers null rather than throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.noti_layout_sec));
        // rate_dialog does have a binding, but this view carries no tag, and that throws a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.rate_dialog));
        view.setTag("layout/disconnect_dialog_0");
        // With the tag of another layout, the mismatch throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.rate_dialog));
        // The key here lacks the "_0" suffix that the tag set above carries, and it gives 0.
        assertEquals(0, mapper.getLayoutId("layout/rate_dialog"));
    }
}
