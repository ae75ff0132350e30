/*
 * Runs the launcher splash under Robolectric and checks where it sends the user. A first run goes
 * to the introduction, and a run with the "firstTime" preference true goes to the main screen.
 * With no active network the splash stays and a snackbar says why. launch() builds the splash,
 * lets 200 ms of frames pass, and returns the class of the next started activity.
 */
package com.dortenia.surevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dortenia.surevpn.activities.FirstSplashActivity;
import com.dortenia.surevpn.activities.MainActivity;
import com.dortenia.surevpn.intro.IntroductionActivity;
import com.google.android.material.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch: FirstSplashActivity, the manifest's launcher, decides where the user lands.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The host's bound services are registered before any splash is built, so binding from the
        // activity reaches a live service.
        AppHost.start(RuntimeEnvironment.getApplication());
    }

    String launch() {
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        AppHost.idle();
        android.content.Intent next = shadowOf(splash).getNextStartedActivity();
        // Forwarding also finishes the splash, so it does not stay under the screen it opened.
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheIntroduction() {
        assertEquals(IntroductionActivity.class.getName(), launch());
    }

    @Test
    public void laterRunsOpenTheMainScreen() {
        // A true firstTime stands for a run after the first, and with it the splash opens
        // MainActivity.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstTime", true).commit();
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void withoutNetworkItStaysAndSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connectivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        AppHost.idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The snackbar's text view has an id from the Material library, which is why that
        // library's R is imported here.
        TextView snackbarText = splash.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Check internet connection", snackbarText.getText().toString());
    }
}
