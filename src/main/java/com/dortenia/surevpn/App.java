/*
 * Application subclass that sets up process-wide services once at startup. onCreate enables
 * Firebase Analytics, loads the ConfigStore settings to choose the app-wide night mode, configures
 * the Prefs library to use the default shared preferences, and finally starts the Hydra VPN SDK.
 * The analytics instance is kept in a static field, so other code can reach it without the
 * Application object.
 */
package com.dortenia.surevpn;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pixplicity.easyprefs.library.Prefs;

import app.config.ConfigStore;

public class App extends Application {

  /**
   * Static and assigned in onCreate, so it stays null until the Application has been created.
   */
  public static FirebaseAnalytics analytics;
  public ConfigStore settings;

  public SharedPreferences getAppPrefs() {
    return getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
  }

  public void initHydraSdk() {

    getAppPrefs();

    ClientInfo info = ClientInfo.newBuilder()
            .baseUrl("https://d2isj403unfbyl.cloudfront.net")
            .carrierId("YOUR_CARRIER_ID")
            .build();

    NotificationConfig notificationConfig = NotificationConfig.newBuilder()
            .disabled()
            .title(getResources().getString(R.string.app_name))
            .build();

    HydraSdk.setLoggingLevel(2);
    // Initialises the VPN SDK with its notification disabled. It keeps watching for network
    // changes and captive portals, and it does not go idle when the app is paused.
    HydraSdk.init(this, info, notificationConfig, HydraSDKConfig.newBuilder()
            .observeNetworkChanges(true)
            .captivePortal(true)
            .moveToIdleOnPause(false)
            .build());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    getSharedPreferences("notifi", Context.MODE_PRIVATE);
    analytics = FirebaseAnalytics.getInstance(this);
    analytics.setAnalyticsCollectionEnabled(true);
    settings = new ConfigStore(this);
    // A stored value of 1 forces night mode for every activity, and any other value forces day
    // mode.
    if (settings.getInt("select_theme_new") == 1)
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    else
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    new Prefs.Builder()
            .setContext(this)
            .setMode(MODE_PRIVATE)
            .setPrefsName(getPackageName())
            .setUseDefaultSharedPreference(true)
            .build();
    // Runs last, after the analytics, theme and Prefs setup above.
    initHydraSdk();
  }

}
