/*
 * Checks the theme choice: ThemeChangeActivity stores the pick as select_theme_new, sets
 * AppCompat's night mode and restarts itself. App.onCreate applies the stored value at the next
 * start, and MainActivity colours its drawer background and menu titles from it. The assertions
 * show that 1 stands for dark and 2 for light.
 */
package com.dortenia.surevpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.dortenia.surevpn.App;
import com.dortenia.surevpn.AppHost;
import com.dortenia.surevpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigStore;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHost.start(RuntimeEnvironment.getApplication());
    }

    // The night mode is process-wide: the next test starts in the day theme again.
    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    // No frame runs after a night mode change here: Robolectric would recreate even the finishing
    // screen, which a device leaves alone.
    @Test
    public void aThemeChoiceIsStoredSetAndAppliedAtTheNextStart() {
        ThemeChangeActivity themes = Robolectric.buildActivity(ThemeChangeActivity.class).setup().get();
        // Choosing dark stores 1, turns night mode on, finishes the screen and starts a new
        // ThemeChangeActivity in its place.
        themes.binding.darkThemeOption.performClick();
        assertEquals(1, new ConfigStore(app).getInt("select_theme_new"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(themes.isFinishing());
        assertEquals(ThemeChangeActivity.class.getName(), shadowOf(themes).getNextStartedActivity().getComponent().getClassName());

        new ConfigStore(app).putInt("select_theme_new", 2);
        ((App) app).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theDarkChoiceColoursTheDrawerAndOnlyIt() {
        new ConfigStore(app).putInt("select_theme_new", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        // The background is compared as a ColorDrawable colour against the resolved dark_mode
        // colour.
        assertEquals(ContextCompat.getColor(main, R.color.dark_mode),
                ((ColorDrawable) main.findViewById(R.id.drawer_layout).getBackground()).getColor());
        assertEquals(Color.WHITE, main.title_menu.getCurrentTextColor());
        assertEquals(Color.WHITE, main.navTitle1.getCurrentTextColor());

        // The light theme (2) colours it as the default does.
        new ConfigStore(app).putInt("select_theme_new", 2);
        // onResume is called directly, so the screen rereads the stored 2 without being rebuilt,
        // and both titles turn black.
        main.onResume();
        assertEquals(Color.BLACK, main.title_menu.getCurrentTextColor());
        assertEquals(Color.BLACK, main.navTitle1.getCurrentTextColor());
    }
}
