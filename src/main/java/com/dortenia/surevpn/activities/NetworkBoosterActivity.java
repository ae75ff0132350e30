/*
 * Shows the network booster screen with buttons that replace it with the speed test or security
 * check screen. At most once per hour it displays a random boost percentage, tracked by a stored
 * "BoosterTime" value. ThemeStyler.textTinted is true while this screen is active and false after
 * back or pause. Mobile ads are initialised only when ThemeStyler.themeChanged, which MainActivity
 * sets for a purchased subscription, is false and the ads_switch resource is on.
 */
package com.dortenia.surevpn.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dortenia.surevpn.R;

import app.databinding.ActivityNetworkBoosterBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

import app.config.ConfigStore;

import app.ui.ThemeStyler;

@SuppressWarnings("FieldCanBeLocal")
public class NetworkBoosterActivity extends AppCompatActivity {

  public ActivityNetworkBoosterBinding binding;
  @SuppressWarnings("FieldCanBeLocal")
  public ImageView backButton;
  public TextView titleView;
  public Activity activity;

  public final Calendar calendar = Calendar.getInstance();
  /**
   * nextInt over 11 entries gives an index from 0 to 10, so the shown value ranges from 2 to 12
   * percent.
   */
  public int[] boosterValues = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
  public String timestamp;
  public ConfigStore configStore;
  public String lastActivityName;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    ThemeStyler.textTinted = false;

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this;
    binding = DataBindingUtil.setContentView(this, R.layout.activity_network_booster);
    configStore = new ConfigStore(activity);

    ThemeStyler.textTinted = true;
    backButton = findViewById(R.id.back_btn);
    titleView = findViewById(R.id.all_title);
    titleView.setText("Network Booster");

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();

      }
    });

    binding.speedTestButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        lastActivityName = "SpeedTestActivity";

        try {
          startActivity(new Intent(activity, SpeedTestActivity.class));
          // finish() removes the booster from the back stack, so back from the next screen skips
          // it.
          finish();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    binding.securityCheckButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        lastActivityName = "NetworkProtectorActivity";

        try {
          startActivity(new Intent(activity, SecurityCheckActivity.class));
          finish();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });


    @SuppressLint("SimpleDateFormat")
    DateFormat dateFormat = new SimpleDateFormat("ddHHmmss", Locale.US);
    timestamp = dateFormat.format(calendar.getTime());

    // A stored value more than an hour ahead was written in an earlier month, when the days ran
    // higher, so its hour has passed.
    if (Integer.parseInt(timestamp) > configStore.getInt("BoosterTime")
        || configStore.getInt("BoosterTime") - Integer.parseInt(timestamp) > 10000) {

      Random random = new Random();
      int pos = random.nextInt(boosterValues.length);
      binding.boostPercentText.setVisibility(View.VISIBLE);
      binding.boostPercentText.setText(boosterValues[pos] + " %");
      // At 23:30 on day 15 the stored value is 15243000, an hour 24 that never occurs. It is still
      // exceeded by the next day's values, which start at 16000000.
      configStore.putInt("BoosterTime", (Integer.parseInt(timestamp) + 10000));
    } else {
      binding.boostPercentText.setVisibility(View.GONE);
    }


    try {
      // Ads are initialised only when themeChanged is false, so a purchased subscription recorded
      // by MainActivity skips them.
      if (!ThemeStyler.themeChanged) {
        if (getResources().getBoolean(R.bool.ads_switch)) {

          if (!ThemeStyler.themeChanged) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
              @Override
              public void onInitializationComplete(InitializationStatus initializationStatus) {
              }
            });
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    ThemeStyler.textTinted = false;
  }

  @Override
  public void onStart() {
    super.onStart();
    try {
      if (getResources().getBoolean(R.bool.ads_switch)) {
        boolean subscribed = ThemeStyler.themeChanged;

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
