/*
 * Runs SpeedTestActivity against a local server that AppHost starts before each test, and checks
 * what it shows and what it hands to ConnectedVPNInfoActivity. The measure helper taps START,
 * waits for the download figure and then the upload figure to leave 0.00, and catches the single
 * result screen that opens between 2400 and 2600 ms later. The two main tests then check the
 * security rows, green with the tunnel connected and red without. The other tests check
 * formatSpeed's units, that leaving early opens no result, and that a failed download or upload
 * brings back the START overlay with a toast.
 */
package com.dortenia.surevpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.dortenia.surevpn.AppHost;
import com.dortenia.surevpn.R;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.ui.ThemeStyler;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    @Before
    public void setUp() throws Exception {
        // themeChanged is static, so it is cleared before each test.
        ThemeStyler.themeChanged = false;
        AppHost.start(RuntimeEnvironment.getApplication());
        AppHost.startSpeedTestServer();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The test's threads post back to the looper, so time passes while they run. */
    static void waitFor(BooleanSupplier done) {
        // The deadline uses the wall clock, so a transfer that never shows progress fails after 30
        // seconds instead of looping forever.
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Each pass moves the looper 50 ms on, letting the threads' posted updates run before
            // the check is repeated.
            AppHost.advance(50);
        }
    }

    static void row(Activity info, int id, String text, int color) {
        assertEquals(text, text(info, id));
        // Checks the row's text colour as well as its text.
        assertEquals(color, ((TextView) info.findViewById(id)).getCurrentTextColor());
    }

    /** Lets the screen's intro play, then taps START. */
    static void tapStart(SpeedTestActivity speed) {
        AppHost.advance(1500);
        speed.findViewById(R.id.title_text).performClick();
    }

    /** Taps START, lets the download then the upload run against the local server, opens the result screen. */
    static ConnectedVPNInfoActivity measure(SpeedTestActivity speed) {
        tapStart(speed);
        assertEquals(View.GONE, speed.findViewById(R.id.overlay_layout).getVisibility());
        // The download figure is read from subtitle_text once it leaves 0.00, and the upload
        // figure from caption_eight the same way.
        waitFor(() -> !text(speed, R.id.subtitle_text).equals("0.00"));
        String download = text(speed, R.id.subtitle_text);
        waitFor(() -> !text(speed, R.id.caption_eight).equals("0.00"));
        String upload = text(speed, R.id.caption_eight);
        assertEquals("Upload", text(speed, R.id.caption_one));
        // The upload phase leaves the download figure as it was, while caption_one now reads
        // "Upload".
        assertEquals(download, text(speed, R.id.subtitle_text));
        assertTrue(speed.findViewById(R.id.badge_image).getAnimation() instanceof RotateAnimation);

        // No result screen has started 2400 ms after the upload figure appears, one has after 2600
        // ms, and the further 3000 ms show it is started only once.
        AppHost.advance(2400);
        assertNull(shadowOf(speed).getNextStartedActivity());
        AppHost.advance(200);
        Intent result = shadowOf(speed).getNextStartedActivity();
        assertTrue(speed.isFinishing());
        AppHost.advance(3000);
        assertNull(shadowOf(speed).getNextStartedActivity());

        ConnectedVPNInfoActivity info = Robolectric.buildActivity(ConnectedVPNInfoActivity.class, result).setup().get();
        row(info, R.id.download_view, download + " Mbps", Color.GREEN);
        row(info, R.id.upload_view, upload + " Mbps", Color.GREEN);
        // The ping row joins the screen's two ping labels with a space.
        row(info, R.id.ping_view, text(speed, R.id.label_one) + " " + text(speed, R.id.label_two), Color.GREEN);
        row(info, R.id.rating_view, "Excellent", Color.GREEN);
        // Both figures must come from real transfers and so be above zero.
        assertTrue(Double.parseDouble(download) > 0 && Double.parseDouble(upload) > 0);
        return info;
    }

    @Test
    public void speedTestWithTheTunnelUpEndsOnTheResultScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        main.findViewById(R.id.connect_btn).performClick();
        waitFor(() -> text(main, R.id.connection_state).equals("Connected"));
        // Once the state reads Connected, nav_speed_test opens the speed test with the tunnel up.
        main.findViewById(R.id.nav_speed_test).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), open.getComponent().getClassName());

        ConnectedVPNInfoActivity info = measure(Robolectric.buildActivity(SpeedTestActivity.class, open).setup().get());
        row(info, R.id.security_label_view, "High", Color.GREEN);
        row(info, R.id.status_view, "Connected", Color.GREEN);
        row(info, R.id.ip_view, "Hidden", Color.GREEN);
        row(info, R.id.country_view, "10+ (protected)", Color.GREEN);
        row(info, R.id.provider_view, "protected", Color.GREEN);
        row(info, R.id.protocol_view, "End-to-End", Color.GREEN);
    }

    @Test
    public void speedTestWithTheTunnelDownShowsRisky() {
        ConnectedVPNInfoActivity info = measure(Robolectric.buildActivity(SpeedTestActivity.class).setup().get());
        row(info, R.id.security_label_view, "Risky", Color.RED);
        row(info, R.id.status_view, "Disconnected", Color.RED);
        row(info, R.id.ip_view, "Exposed", Color.RED);
        row(info, R.id.country_view, "10+", Color.RED);
        row(info, R.id.provider_view, "At risk", Color.RED);
        row(info, R.id.protocol_view, "None", Color.RED);
    }

    @Test
    public void formatSpeedKeepsMegabytesUpToAGigabyte() {
        SpeedTestActivity speed = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        // formatSpeed divides by 1048576 here: 524288 is half of that, giving 0.50, and 5242880 is
        // five times it, giving 5.00.
        assertEquals("0.50", speed.formatSpeed(524288));
        assertEquals("5.00", speed.formatSpeed(5242880));
        // At exactly 1073741824 the figure stays in megabytes as 1024.00. Three times that,
        // 3221225472, reads 3.00, so the next unit starts above 1073741824. Twice 1099511627776
        // reads 2.00 in the unit after that.
        assertEquals("1024.00", speed.formatSpeed(1073741824));
        assertEquals("3.00", speed.formatSpeed(3221225472.0));
        assertEquals("2.00", speed.formatSpeed(2 * 1099511627776.0));
        // Under a German default locale, which writes a decimal comma, the result still uses a
        // point: 1572864 gives 1.50.
        Locale.setDefault(Locale.GERMANY);
        assertEquals("1.50", speed.formatSpeed(1572864));
    }

    @Test
    public void leavingBeforeTheResultsKeepsThemClosed() {
        SpeedTestActivity speed = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        tapStart(speed);
        waitFor(() -> !text(speed, R.id.caption_eight).equals("0.00"));
        // Leaving once the upload has started must keep the result screen from opening later.
        speed.findViewById(R.id.back_btn).performClick();
        AppHost.advance(3000);
        assertNull(shadowOf(speed).getNextStartedActivity());
    }

    @Test
    public void aFailedTransferBringsStartBack() throws Exception {
        // With the server down from the start, the first transfer fails.
        AppHost.stopSpeedTestServer();
        SpeedTestActivity speed = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        View overlay = speed.findViewById(R.id.overlay_layout);
        tapStart(speed);
        waitFor(() -> overlay.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Speed test failed"));
        // Besides bringing back the overlay, the failure hides the progress bar.
        assertEquals(View.GONE, speed.findViewById(R.id.progress_bar).getVisibility());

        // Now the download ends and the server goes before the upload.
        AppHost.startSpeedTestServer();
        int[] tasks = {0};
        // Each task runs on its own thread. The counter is an array so the lambda can change it,
        // and when it reaches 2 the server stops just before that second task runs.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(() -> {
            if (++tasks[0] == 2) {
                AppHost.stopSpeedTestServer();
            }
            task.run();
        }).start());
        ShadowToast.reset();
        speed.findViewById(R.id.title_text).performClick();
        waitFor(() -> overlay.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Speed test failed"));
        // The download figure stays above zero, showing that the first transfer finished before
        // the failure.
        assertTrue(Double.parseDouble(text(speed, R.id.subtitle_text)) > 0);
        AppHost.advance(3000);
        // After the failure no result screen is opened.
        assertNull(shadowOf(speed).getNextStartedActivity());
    }
}
