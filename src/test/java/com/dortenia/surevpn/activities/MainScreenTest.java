/*
 * Covers MainActivity's connect button under Robolectric, with the host services and frames paced
 * by the test clock. It checks the connecting and connected states and a timer that also counts
 * time the device sleeps. It also checks the connection notification under id 2 and the disconnect
 * dialog with the DetailActivity report it opens. Further tests cover a second MainActivity
 * following a connection in progress, and the error shown with no network. Time is advanced in
 * frame steps so that the screen's delays fall due in order.
 */
package com.dortenia.surevpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.dortenia.surevpn.AppHost;
import com.dortenia.surevpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.ConfigStore;
import app.ui.ThemeStyler;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ThemeStyler.themeChanged = false;
        AppHost.start(RuntimeEnvironment.getApplication());
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Splits "hh:mm:ss" into seconds, so "01:02:03" gives 3600 + 120 + 3 = 3723.
     */
    static int seconds(String hhmmss) {
        String[] parts = hhmmss.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    @Test
    public void connectThenDisconnect() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        assertEquals("Best Choice", text(main, R.id.flag_name));
        // Before any choice the screen shows "Best Choice", and the stored all_subscription flag
        // is false.
        assertFalse(new ConfigStore(app).getBoolean("Config.all_subscription"));

        main.findViewById(R.id.connect_btn).performClick();
        // At 600 ms after the tap the state reads Connecting, and by 2100 ms it reads Connected.
        AppHost.advance(600);
        assertEquals("Connecting", text(main, R.id.connection_state));

        AppHost.advance(1500);
        assertEquals("Connected", text(main, R.id.connection_state));
        assertEquals("Secure", text(main, R.id.connection_status));
        int shown = seconds(text(main, R.id.tv_timer));
        AppHost.advance(3000);
        // Three seconds of frames add exactly three seconds to the timer.
        assertEquals(shown + 3, seconds(text(main, R.id.tv_timer)));
        // The connection goes on while the device sleeps.
        ShadowSystemClock.simulateDeepSleep(Duration.ofHours(1));
        AppHost.advance(1000);
        // simulateDeepSleep moves elapsed realtime on by an hour while uptime stands still. The
        // later advance adds 1 s, so 3 + 3600 + 1 = 3604 shows the timer runs on a clock that
        // includes sleep.
        assertEquals(shown + 3604, seconds(text(main, R.id.tv_timer)));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2 is the notification id the connection service posts under.
        Notification notification = shadowOf(manager).getNotification(2);
        assertNotNull(notification);
        assertEquals("VPN Connected", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("You are connected"));
        // The latest download speed is stored as a rate text with a per-second unit.
        assertTrue(new ConfigStore(app).getString("DownloadSpeedLatest").endsWith("/s"));

        // Cancel keeps the tunnel.
        main.findViewById(R.id.connect_btn).performClick();
        AppHost.idle();
        // Tapping connect while connected opens the disconnect dialog, and its cancel button must
        // leave the state Connected.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        AppHost.advance(1000);
        assertEquals("Connected", text(main, R.id.connection_state));

        main.findViewById(R.id.connect_btn).performClick();
        AppHost.idle();
        // The timer is read before disconnecting, because the hour and second extras sent to
        // DetailActivity must match it.
        String[] timer = text(main, R.id.tv_timer).split(":");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.disconnect_button).performClick();
        AppHost.idle();
        assertEquals("Disconnected", text(main, R.id.connection_state));
        assertEquals("Best Choice", new ConfigStore(app).getString("CountryDisplaySelect"));

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Integer.parseInt(timer[0]), Integer.parseInt(detail.getStringExtra("DetailHour")));
        assertEquals(Integer.parseInt(timer[2]), Integer.parseInt(detail.getStringExtra("DetailSecond")));
        assertEquals("Best Choice", detail.getStringExtra("DetailCountryName"));
        // DetailActivity is built from the very intent MainActivity started, so its text comes
        // from those extras.
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        assertEquals("You are connected to Best Choice", ((TextView) details.findViewById(R.id.connected_view)).getText().toString());
    }

    @Test
    public void aScreenOpenedWhileConnectingFollowsTheConnection() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        first.findViewById(R.id.connect_btn).performClick();
        AppHost.advance(100);
        // The second screen is created 100 ms into connecting and must show a connection it did
        // not start.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.advance(500);
        assertEquals("Connecting", text(second, R.id.connection_state));
        AppHost.advance(1000);
        assertEquals("Connected", text(second, R.id.connection_state));
        assertEquals("Secure", text(second, R.id.connection_status));
    }

    @Test
    public void connectWithoutNetworkShowsTheError() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        // Clearing the toasts shown during setup makes the latest toast the one caused by the tap.
        ShadowToast.reset();
        main.findViewById(R.id.connect_btn).performClick();
        AppHost.advance(2000);
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        // With no network the connect attempt ends in a toast, not a snackbar, and the state stays
        // Disconnected.
        assertEquals("Disconnected", text(main, R.id.connection_state));
    }
}
