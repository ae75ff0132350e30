/*
 * Drives the security-themed screens under Robolectric. SecurityCheckActivity and
 * SignalBoosterActivity run timed checks and then hand off to NetworkProtectActivity and
 * NetworkBoosterActivity. The Wi-Fi screen reports a shadowed connection and whether the tunnel is
 * up, the booster limits its percentage display by a stored BoosterTime, and CheckIpActivity shows
 * an address. AppHost.advance moves the timed screens along, and each is then judged by its check
 * icons, the next started activity and whether it finishes. Three static helpers read these
 * results: the resource each check icon was created from, the class of the next started activity,
 * and a view's text.
 */
package com.dortenia.surevpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenia.surevpn.AppHost;
import com.dortenia.surevpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Calendar;

import app.config.ConfigStore;

@RunWith(RobolectricTestRunner.class)
public class SecurityScreensTest {

    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHost.start(RuntimeEnvironment.getApplication());
    }

    /**
     * Passes only if every given icon was created from R.drawable.sign_correct; with no icons
     * given it passes without checking anything.
     */
    static void assertChecked(ImageView... checks) {
        for (ImageView check : checks) {
            assertEquals(R.drawable.sign_correct, shadowOf(check.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Pops the next started activity's intent from the shadow and returns its class name; if no
     * activity was started the intent is null and this throws instead of returning.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void securityCheckRunsItsFiveChecksThenOpensNetworkProtect() {
        SecurityCheckActivity check = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        assertEquals("Security Check", text(check, R.id.all_title));
        assertTrue(check.binding.wifiSsid.getText().toString().startsWith("Scanning"));
        // The slowest of its random paces ends the checks at 6.6 s, the done sign 0.8 s later.
        AppHost.advance(8000);
        assertChecked(check.binding.checkingSslCertificate, check.binding.checkingNetworkReading,
                check.binding.realtimeProtection, check.binding.smartLockEnable, check.binding.checkingDns);
        assertEquals(View.VISIBLE, check.binding.greenSign.getVisibility());
        assertEquals(View.GONE, check.binding.linearLayout1.getVisibility());
        assertEquals(NetworkProtectActivity.class.getName(), next(check));
        assertTrue(check.isFinishing());
    }

    @Test
    public void networkProtectShowsTheWifiAndWhetherTheTunnelProtectsIt() throws Exception {
        // The shadowed WifiManager reports this SSID, this address and a link speed of 72, which
        // the screen shows as "72 Mbps".
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifi).setConnectionInfo(info);

        NetworkProtectActivity open = Robolectric.buildActivity(NetworkProtectActivity.class).setup().get();
        AppHost.idle();
        assertEquals("HomeNet", open.binding.wifiSsidName.getText().toString());
        assertEquals("192.168.1.23", open.binding.txtIpAddress.getText().toString());
        assertEquals("72 Mbps", open.binding.txtLinkSpeed.getText().toString());
        // Nothing has connected yet in this test, so the screen reports the Wi-Fi as unprotected.
        assertEquals("Your Wi-Fi is not protected", open.binding.wifiProtected.getText().toString());
        assertEquals(View.VISIBLE, open.binding.messageUnprotected.getVisibility());

        // The secure button only asks for MainActivity; the test builds that screen itself and
        // taps connect, giving the connection 2500 ms to come up.
        open.binding.btnSecureWifi.performClick();
        assertEquals(MainActivity.class.getName(), next(open));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        main.findViewById(R.id.connect_btn).performClick();
        AppHost.advance(2500);

        // A fresh screen is built to read the state now that the tunnel is up; it swaps the
        // unprotected icon and message for the protected icon.
        NetworkProtectActivity again = Robolectric.buildActivity(NetworkProtectActivity.class).setup().get();
        AppHost.idle();
        assertEquals("Your Wi-Fi is protected", again.binding.wifiProtected.getText().toString());
        assertEquals(View.VISIBLE, again.binding.wifiPIcon.getVisibility());
        assertEquals(View.GONE, again.binding.wifiPNIcon.getVisibility());
        assertEquals(View.GONE, again.binding.messageUnprotected.getVisibility());
    }

    @Test
    public void signalBoosterAnimatesChecksThenOpensTheBooster() {
        SignalBoosterActivity booster = Robolectric.buildActivity(SignalBoosterActivity.class).setup().get();
        // The host never hands the window its focus; a device does, and the animation starts.
        booster.onWindowFocusChanged(true);
        assertTrue(((AnimationDrawable) booster.binding.wifiImage.getDrawable()).isRunning());
        // Advancing 8000 ms lets all three check icons turn into the correct sign and the booster
        // screen start.
        AppHost.advance(8000);
        assertChecked(booster.binding.firstCheckIcon, booster.binding.secondCheckIcon, booster.binding.thirdCheckIcon);
        assertEquals(NetworkBoosterActivity.class.getName(), next(booster));
        assertTrue(booster.isFinishing());
    }

    @Test
    public void theBoostShowsAtMostOnceAnHourAndTheButtonsLeadOn() {
        // The first open, with no time stored yet, shows a boost between 2 and 12 percent, written
        // as the number followed by " %", which is stripped before parsing.
        NetworkBoosterActivity first = Robolectric.buildActivity(NetworkBoosterActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.binding.boostPercentText.getVisibility());
        int percent = Integer.parseInt(first.binding.boostPercentText.getText().toString().replace(" %", ""));
        assertTrue(percent >= 2 && percent <= 12);
        first.binding.speedTestButton.performClick();
        assertEquals(SpeedTestActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());

        // Opening again right away hides the percentage, since the hour after the first boost has
        // not passed.
        NetworkBoosterActivity again = Robolectric.buildActivity(NetworkBoosterActivity.class).setup().get();
        assertEquals(View.GONE, again.binding.boostPercentText.getVisibility());
        again.binding.securityCheckButton.performClick();
        assertEquals(SecurityCheckActivity.class.getName(), next(again));

        // Stored on a later day of an earlier month: that hour is long past.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The day sits in the millions place, so the stored day never equals today: on the 31st
        // this stores 30,120,000 and on any other day 31,120,000. Either way the screen shows the
        // boost again.
        new ConfigStore(app).putInt("BoosterTime", (today == 31 ? 30 : 31) * 1000000 + 120000);
        NetworkBoosterActivity nextMonth = Robolectric.buildActivity(NetworkBoosterActivity.class).setup().get();
        assertEquals(View.VISIBLE, nextMonth.binding.boostPercentText.getVisibility());
    }

    @Test
    public void checkIpShowsTheDeviceAddress() {
        CheckIpActivity check = Robolectric.buildActivity(CheckIpActivity.class).setup().get();
        assertEquals("Check IP", text(check, R.id.all_title));
        // The pattern asks only for four dot-separated digit groups, not that each group is at
        // most 255.
        assertTrue(check.binding.ipAddressView.getText().toString().matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
        check.findViewById(R.id.back_btn).performClick();
        assertTrue(check.isFinishing());
    }
}
