/*
 * Connection detail screen. It reads the latest upload and download speeds and the country icon
 * name from ConfigStore, and the elapsed hour, minute and second and the country name from the
 * launching intent's string extras. All of these are shown through data binding. The header title
 * and back arrow are set up the same way as on the other simple screens.
 */
package com.dortenia.surevpn.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortenia.surevpn.R;

import app.databinding.ActivityDetailBinding;

import app.config.ConfigStore;

import androidx.databinding.DataBindingUtil;

import app.ui.ThemeStyler;

public class DetailActivity extends AppCompatActivity {
    public String countryIcon;
    public String countryName;
    public ConfigStore prefs;
    public String uploadSpeed;
    public String downloadSpeed;
    public ImageView backButton;
    public TextView titleView;
    public ActivityDetailBinding binding;
    public Activity activity;
    public String minutes;
    public String hour;
    public String second;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = DetailActivity.this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
        prefs = new ConfigStore(activity);
        countryIcon = prefs.getString("CountryIconNew");
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.all_title);
        titleView.setText("Detail");

        backButton.setOnClickListener(v -> onBackPressed());
        uploadSpeed = prefs.getString("UploadSpeedLatest");
        downloadSpeed = prefs.getString("DownloadSpeedLatest");
        binding.uploadSpeedView.setText(uploadSpeed);
        binding.downloadSpeedView.setText(downloadSpeed);

        minutes = getIntent().getStringExtra("DetailMiniuts");
        hour = getIntent().getStringExtra("DetailHour");
        second = getIntent().getStringExtra("DetailSecond");
        countryName = getIntent().getStringExtra("DetailCountryName");

        binding.minutesView.setText(minutes);
        binding.hourView.setText(hour);
        binding.secondView.setText(second);
        binding.connectedView.setText("You are connected to " + countryName);

        // Every country except Best Choice gets a flag looked up by name: the lowercased icon name
        // plus the aaaa suffix, so US becomes drawable/usaaaa. getIdentifier returns 0 if no such
        // drawable exists. The intent must carry DetailCountryName, or equals throws on null, and
        // for other countries a null icon name throws at toLowerCase.
        if (!countryName.equals("Best Choice"))
            binding.countryIconView.setImageResource(activity.getResources().getIdentifier("drawable/" + countryIcon.toLowerCase() + "aaaa", null, activity.getPackageName()));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Any exception here is only printed, so the screen still starts.
        try {
            if (getResources().getBoolean(R.bool.ads_switch)) {
                // The flag is read but no ad is loaded here
                boolean themeChanged = ThemeStyler.themeChanged;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
