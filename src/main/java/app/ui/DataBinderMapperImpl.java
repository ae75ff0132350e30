/*
 * Resolves an inflated view to its typed binding object in two steps: a static table turns a
 * resource layout id into a small case number from 1 to 19, and a switch on that number checks the
 * root view's tag string before constructing the matching binding class. A second static table
 * runs the other way, from a tag string back to a resource layout id, for getLayoutId. Both tables
 * are filled once in static initializers and list the same 19 layouts, each tag being "layout/"
 * plus the layout name plus "_0". Layouts not listed resolve to null or 0, and collectDependencies
 * supplies one further mapper from the data binding library.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortenia.surevpn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityCheckIpBinding;
import app.databinding.ActivityConnectedVpnInfoBinding;
import app.databinding.ActivityDetailBinding;
import app.databinding.ActivityFirstSplashBinding;
import app.databinding.ActivitySpeedTestBinding;
import app.databinding.ActivityThemeChangeBinding;
import app.databinding.ConnectedBindingImpl;
import app.databinding.ConnectingBindingImpl;
import app.databinding.DisconnectDialogBinding;
import app.databinding.FragmentRecommendedServersBinding2;
import app.databinding.FragmentSlideOneBinding2;
import app.databinding.FragmentSlideTwoBinding2;
import app.databinding.IntroductionBindingImpl;
import app.databinding.OnboardingOneBindingImpl;
import app.databinding.OnboardingPagerBindingImpl;
import app.databinding.RateDialogBindingImpl;
import app.databinding.SubscriptionBindingImpl;
import app.databinding.WifiConnectedBindingImpl;
import app.databinding.WifiScanBindingImpl;

/**
 * Maps layout ids and layout tags to the binding classes of this app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
     * mean only that a layout id is not mapped here; each constant must stay unique and positive
     * for the switch in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYCHECKIP = 1;

    private static final int LAYOUT_ACTIVITYCONNECTEDVPNINFO = 2;

    private static final int LAYOUT_ACTIVITYDETAIL = 3;

    private static final int LAYOUT_ACTIVITYFIRSTSPLASH = 4;

    private static final int LAYOUT_ACTIVITYINTROMAIN = 5;

    private static final int LAYOUT_ACTIVITYINTRODUCTION = 6;

    private static final int LAYOUT_ACTIVITYNETWORKBOOSTER = 7;

    private static final int LAYOUT_ACTIVITYNETWORKPROTECT = 8;

    private static final int LAYOUT_ACTIVITYPURCHASES = 9;

    private static final int LAYOUT_ACTIVITYSECURITYCHECK = 10;

    private static final int LAYOUT_ACTIVITYSIGNALBOOSTER = 11;

    private static final int LAYOUT_ACTIVITYSPEEDTEST = 12;

    private static final int LAYOUT_ACTIVITYTHEMECHANGE = 13;

    private static final int LAYOUT_DISCONNECTDIALOG = 14;

    private static final int LAYOUT_FRAGMENTRECOMMENDEDSERVERS = 15;

    private static final int LAYOUT_FRAGMENTSLIDEONE = 16;

    private static final int LAYOUT_FRAGMENTSLIDETWO = 17;

    private static final int LAYOUT_INTROFRAGMENTLAYOUT1 = 18;

    private static final int LAYOUT_RATEDIALOG = 19;

    /**
     * Keyed by resource layout id and valued by the case constants above; the initial capacity of
     * 19 matches the number of entries put in the static block, and being public and non-final in
     * content, any later put changes dispatch for every caller.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each put pairs one layout resource with its case constant; adding a layout needs an
        // entry here, a case in the switch and a key in InnerLayoutIdLookup, or that layout falls
        // through to null or 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_ip, LAYOUT_ACTIVITYCHECKIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connected_vpn_info, LAYOUT_ACTIVITYCONNECTEDVPNINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_splash, LAYOUT_ACTIVITYFIRSTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_main, LAYOUT_ACTIVITYINTROMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_booster, LAYOUT_ACTIVITYNETWORKBOOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_protect, LAYOUT_ACTIVITYNETWORKPROTECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchases, LAYOUT_ACTIVITYPURCHASES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_check, LAYOUT_ACTIVITYSECURITYCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signal_booster, LAYOUT_ACTIVITYSIGNALBOOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_change, LAYOUT_ACTIVITYTHEMECHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disconnect_dialog, LAYOUT_DISCONNECTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommended_servers, LAYOUT_FRAGMENTRECOMMENDEDSERVERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_one, LAYOUT_FRAGMENTSLIDEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_two, LAYOUT_FRAGMENTSLIDETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_fragment_layout_1, LAYOUT_INTROFRAGMENTLAYOUT1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_dialog, LAYOUT_RATEDIALOG);
    }

    /**
     * Looks up the case number for layoutId and builds the binding only when the view's tag equals
     * the expected string. Example: R.layout.activity_detail maps to 3, the tag must be
     * "layout/activity_detail_0", and the result is a new ActivityDetailBinding. An unmapped
     * layoutId returns null; a mapped one whose view has no tag throws RuntimeException, and one
     * with any other tag throws IllegalArgumentException naming the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be mapped, so views of unmapped
            // layouts may carry no tag at all.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default case: every value the table can hold has its own case, so the
            // null return below is reached only by unmapped ids.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCHECKIP: {
                    if ("layout/activity_check_ip_0".equals(tag)) {
                        return new ActivityCheckIpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_ip is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONNECTEDVPNINFO: {
                    if ("layout/activity_connected_vpn_info_0".equals(tag)) {
                        return new ActivityConnectedVpnInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_connected_vpn_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDETAIL: {
                    if ("layout/activity_detail_0".equals(tag)) {
                        return new ActivityDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFIRSTSPLASH: {
                    if ("layout/activity_first_splash_0".equals(tag)) {
                        return new ActivityFirstSplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_first_splash is invalid. Received: " + tag);
                }
                // In this and several later cases the binding class name differs from the layout
                // name; the pairing exists only in this switch, so renaming either side means
                // editing the matching case.
                case  LAYOUT_ACTIVITYINTROMAIN: {
                    if ("layout/activity_intro_main_0".equals(tag)) {
                        return new OnboardingPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTRODUCTION: {
                    if ("layout/activity_introduction_0".equals(tag)) {
                        return new IntroductionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNETWORKBOOSTER: {
                    if ("layout/activity_network_booster_0".equals(tag)) {
                        return new ConnectedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_network_booster is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNETWORKPROTECT: {
                    if ("layout/activity_network_protect_0".equals(tag)) {
                        return new WifiConnectedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_network_protect is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPURCHASES: {
                    if ("layout/activity_purchases_0".equals(tag)) {
                        return new SubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_purchases is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSECURITYCHECK: {
                    if ("layout/activity_security_check_0".equals(tag)) {
                        return new ConnectingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_security_check is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSIGNALBOOSTER: {
                    if ("layout/activity_signal_booster_0".equals(tag)) {
                        return new WifiScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signal_booster is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPEEDTEST: {
                    if ("layout/activity_speed_test_0".equals(tag)) {
                        return new ActivitySpeedTestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTHEMECHANGE: {
                    if ("layout/activity_theme_change_0".equals(tag)) {
                        return new ActivityThemeChangeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_theme_change is invalid. Received: " + tag);
                }
                case  LAYOUT_DISCONNECTDIALOG: {
                    if ("layout/disconnect_dialog_0".equals(tag)) {
                        return new DisconnectDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for disconnect_dialog is invalid. Received: " + tag);
                }
                // These fragment binding classes carry a 2 suffix, while the tag checks still use
                // the plain layout names.
                case  LAYOUT_FRAGMENTRECOMMENDEDSERVERS: {
                    if ("layout/fragment_recommended_servers_0".equals(tag)) {
                        return new FragmentRecommendedServersBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recommended_servers is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSLIDEONE: {
                    if ("layout/fragment_slide_one_0".equals(tag)) {
                        return new FragmentSlideOneBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_slide_one is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSLIDETWO: {
                    if ("layout/fragment_slide_two_0".equals(tag)) {
                        return new FragmentSlideTwoBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_slide_two is invalid. Received: " + tag);
                }
                case  LAYOUT_INTROFRAGMENTLAYOUT1: {
                    if ("layout/intro_fragment_layout_1_0".equals(tag)) {
                        return new OnboardingOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for intro_fragment_layout_1 is invalid. Received: " + tag);
                }
                case  LAYOUT_RATEDIALOG: {
                    if ("layout/rate_dialog_0".equals(tag)) {
                        return new RateDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rate_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Null signals that layoutId is not one of the 19 layouts mapped here.
        return null;
    }

    /**
     * Overload for layouts whose content is several root views: it returns null for a null or
     * empty array and for any unmapped layout, and for a mapped layout it only requires views[0]
     * to carry a tag, throwing RuntimeException otherwise, before also returning null, so no
     * binding is built through this path for any of the 19 layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard comes first so that views[0] below never indexes an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag string to its resource layout id; for example
     * "layout/rate_dialog_0" yields R.layout.rate_dialog, while a null tag or one absent from
     * sKeys yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns a boxed Integer that is null for an unknown key; unboxing it
        // directly would throw NullPointerException, hence the explicit check.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for every id, so this mapper gives no binding-resource id a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Builds a new one-element list holding the data binding library's base adapters mapper, so
     * ids it knows can be resolved beside the layouts mapped here; a new list and a new mapper are
     * created on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keeping the tag table in a nested class means its static block runs when sKeys is first
     * accessed by getLayoutId, not when the outer class loads.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            // Keys are the exact tag strings compared in getDataBinder; a key changed here but not
            // there makes getLayoutId and getDataBinder disagree about the same layout.
            sKeys.put("layout/activity_check_ip_0", R.layout.activity_check_ip);
            sKeys.put("layout/activity_connected_vpn_info_0", R.layout.activity_connected_vpn_info);
            sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
            sKeys.put("layout/activity_first_splash_0", R.layout.activity_first_splash);
            sKeys.put("layout/activity_intro_main_0", R.layout.activity_intro_main);
            sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
            sKeys.put("layout/activity_network_booster_0", R.layout.activity_network_booster);
            sKeys.put("layout/activity_network_protect_0", R.layout.activity_network_protect);
            sKeys.put("layout/activity_purchases_0", R.layout.activity_purchases);
            sKeys.put("layout/activity_security_check_0", R.layout.activity_security_check);
            sKeys.put("layout/activity_signal_booster_0", R.layout.activity_signal_booster);
            sKeys.put("layout/activity_speed_test_0", R.layout.activity_speed_test);
            sKeys.put("layout/activity_theme_change_0", R.layout.activity_theme_change);
            sKeys.put("layout/disconnect_dialog_0", R.layout.disconnect_dialog);
            sKeys.put("layout/fragment_recommended_servers_0", R.layout.fragment_recommended_servers);
            sKeys.put("layout/fragment_slide_one_0", R.layout.fragment_slide_one);
            sKeys.put("layout/fragment_slide_two_0", R.layout.fragment_slide_two);
            sKeys.put("layout/intro_fragment_layout_1_0", R.layout.intro_fragment_layout_1);
            sKeys.put("layout/rate_dialog_0", R.layout.rate_dialog);
        }
    }
}
