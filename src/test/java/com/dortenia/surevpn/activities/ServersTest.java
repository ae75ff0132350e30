/*
 * Drives ServersActivity's two tabs, an all-servers list and a recommended list, under
 * Robolectric, then follows a tapped server into MainActivity and DetailActivity. With no active
 * network, both tab fragments hide their loading layout, show no rows and toast the failure; with
 * a network they list the served countries. Tapping a row stores the country code in ConfigStore
 * and a "ServerClicked" preference, and starts MainActivity with that code as the "c" extra.
 * MainActivity connects there once, keeps that connection across a pause and resume, and reports
 * the same code from fetchServerInfo.
 */
package com.dortenia.surevpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortenia.surevpn.AppHost;
import com.dortenia.surevpn.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.ConfigStore;
import app.ui.servers.RecommendedServersFragment;
import app.ui.servers.RegionListFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ServersTest {

    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHost.start(RuntimeEnvironment.getApplication());
    }

    /**
     * Collects the region names of the rows currently attached to the list, in child order.
     */
    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.region_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void withoutNetworkTheListsShowTheError() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see no connection at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        ServersActivity servers = Robolectric.buildActivity(ServersActivity.class).setup().get();
        AppHost.advance(500);
        RegionListFragment all = (RegionListFragment) servers.pagerAdapter.getItem(0);
        RecommendedServersFragment recommended = (RecommendedServersFragment) servers.pagerAdapter.getItem(1);
        assertEquals(View.GONE, all.animationLayout.getVisibility());
        assertEquals(View.GONE, recommended.binding.animationLayout.getVisibility());
        assertEquals(0, all.regionRecyclerView.getChildCount());
        assertEquals("failure: No network connection", ShadowToast.getTextOfLatestToast());
        // Two toasts are counted in all, and the latest carries the failure text.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void bothTabsListTheServedCountriesAndATapConnectsThere() {
        ServersActivity servers = Robolectric.buildActivity(ServersActivity.class).setup().get();
        AppHost.advance(500);
        TabLayout tabs = servers.findViewById(R.id.tab_server);
        assertEquals("All Server", tabs.getTabAt(0).getText());
        assertEquals("Recommended", tabs.getTabAt(1).getText());

        RecyclerView all = ((RegionListFragment) servers.pagerAdapter.getItem(0)).regionRecyclerView;
        RecyclerView recommended = ((RecommendedServersFragment) servers.pagerAdapter.getItem(1)).binding.recyclerView;
        assertEquals(View.GONE, servers.findViewById(R.id.animation_layout).getVisibility());
        // The first location leads, then every one the SDK serves.
        assertEquals(List.of("Germany", "Germany", "France", "United Kingdom", "United States", "Canada",
                "Japan", "Netherlands", "Singapore", "Italy", "Sweden"), rows(all));
        assertEquals(List.of("Germany", "Germany", "France", "United Kingdom", "United States", "Canada",
                "Japan", "Singapore"), rows(recommended));

        // Child 2 of the recommended list is its third row, France, after the two Germany rows.
        recommended.getChildAt(2).performClick();
        assertEquals("fr", new ConfigStore(app).getString("CountryIconNew"));
        assertTrue(app.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("ServerClicked", false));
        Intent picked = shadowOf(servers).getNextStartedActivity();
        assertEquals("fr", picked.getStringExtra("c"));

        // A fresh start: the pick waits for the SDK's login before it connects.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, picked).setup();
        MainActivity main = screen.get();
        AppHost.advance(2500);
        // The picked code fr shows up as the full country name under the flag.
        assertEquals("France", main.flagName.getText().toString());
        assertEquals("Connected", main.connectionStateTextView.getText().toString());
        // Back on the screen, the pick does not connect again.
        screen.pause().stop().start().resume();
        AppHost.advance(200);
        assertEquals("Connected", main.connectionStateTextView.getText().toString());
        // A one-slot array lets the anonymous callback hand its result back to the test.
        String[] server = new String[1];
        main.fetchServerInfo(new com.anchorfree.hydrasdk.callbacks.Callback<String>() {
            @Override
            public void success(String country) {
                server[0] = country;
            }

            @Override
            public void failure(com.anchorfree.hydrasdk.exceptions.HydraException e) {
            }
        });
        AppHost.idle();
        // After the pause and resume the reported server is still fr.
        assertEquals("fr", server[0]);

        // The session's detail shows the picked flag.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("DetailCountryName", "France")).setup().get();
        assertEquals(R.drawable.fraaaa, shadowOf(detail.binding.countryIconView.getDrawable()).getCreatedFromResId());
    }
}
