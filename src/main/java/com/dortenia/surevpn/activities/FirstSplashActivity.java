/*
 * Launch gate that records that the splash has run, then moves on only when the device has a
 * network connection. On a first run, meaning no firstTime flag in the default shared preferences,
 * it goes to the introduction; later runs go to MainActivity. The splash finishes itself after
 * starting the next screen, so back does not return to it. When offline it shows a snackbar and
 * stays on screen, with no retry.
 */
package com.dortenia.surevpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.dortenia.surevpn.R;
import com.dortenia.surevpn.intro.IntroductionActivity;

import app.util.NetworkUtils;

import app.config.ConfigStore;

import app.ui.ThemeStyler;

import androidx.databinding.DataBindingUtil;

public class FirstSplashActivity extends AppCompatActivity {
    public RelativeLayout rootLayout;
    public Activity activity;
    public SharedPreferences prefs;
    public ConfigStore prefsHelper;
    public boolean skipIntro = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = FirstSplashActivity.this;
        DataBindingUtil.setContentView(this, R.layout.activity_first_splash);

        prefsHelper = new ConfigStore(this.activity);
        prefsHelper.putBoolean("OpenSplashScreen", true);
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        rootLayout = findViewById(R.id.cordi);
        ThemeStyler.currentTheme = getApplicationContext().getPackageName();
        checkNetwork();
    }

    private void checkNetwork() {
        // The check runs once, from onCreate. Reconnecting later does not move on until the
        // activity is created again.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            Snackbar.make(rootLayout, "Check internet connection", Snackbar.LENGTH_LONG).show();
        } else {
            Intent intent;

            // A missing key reads as false, so an install that has never stored firstTime counts
            // as a first run.
            if (!prefs.getBoolean("firstTime", false)) { // first time
                intent = new Intent(activity, IntroductionActivity.class);
            } else if (skipIntro) {
                intent = new Intent(activity, MainActivity.class);
            } else {
                intent = new Intent(activity, MainActivity.class);
            }
            startActivity(intent);
            finish();
        }
    }


}
