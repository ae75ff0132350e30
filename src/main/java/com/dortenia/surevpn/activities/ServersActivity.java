/*
 * Shows the server list as a ViewPager with two tabs: "All Server" (RegionListFragment) and
 * "Recommended" (RecommendedServersFragment). ThemeStyler.navTinted is true while the screen is
 * created and is reset to false on back press or pause.
 */
package com.dortenia.surevpn.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortenia.surevpn.R;

import androidx.appcompat.app.AppCompatActivity;

import adapters.ServersPagerAdapter;

import app.ui.ThemeStyler;

import app.ui.servers.RecommendedServersFragment;
import app.ui.servers.RegionListFragment;

public class ServersActivity extends AppCompatActivity {


    public ViewPager viewPager;
    public ImageView backButton;

    public TabLayout tabLayout;

    public TextView titleView;
    public ServersPagerAdapter pagerAdapter;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ThemeStyler.navTinted = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);
        ThemeStyler.navTinted = true;
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new ServersPagerAdapter(getSupportFragmentManager());
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.all_title);
        tabLayout = findViewById(R.id.tab_server);

        titleView.setText("Servers");
        backButton.setOnClickListener(e -> { onBackPressed(); });
        // Fragments are added before the adapter is set and the tabs are built from the pager, so
        // this order is the tab order.
        pagerAdapter.addFragment(new RegionListFragment(), "All Server");
        pagerAdapter.addFragment(new RecommendedServersFragment(), "Recommended");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Clearing here resets the flag on any exit, not only back. It is set only in onCreate, so
        // resuming this screen does not set it again.
        ThemeStyler.navTinted = false;
    }
}
