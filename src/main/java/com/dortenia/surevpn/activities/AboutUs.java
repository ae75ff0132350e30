/*
 * Static About Us screen. It inflates its layout, sets the shared header's title text and makes
 * the back arrow behave like the system back button.
 */
package com.dortenia.surevpn.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortenia.surevpn.R;

import app.ui.ThemeStyler;

public class AboutUs extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleView;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = AboutUs.this;

        setContentView(R.layout.activity_about_us);
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.all_title);
        titleView.setText("About Us");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed finishes this screen and returns to whichever screen launched it.
                onBackPressed();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // ads_switch is a boolean resource, so its value is fixed for each build. Nothing visible
        // happens in either case.
        if (getResources().getBoolean(R.bool.ads_switch)) {
            // The flag is read but no ad is loaded here
            boolean themeChanged = ThemeStyler.themeChanged;
        }
    }

}
