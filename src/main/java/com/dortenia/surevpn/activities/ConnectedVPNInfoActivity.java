/*
 * Shows the result of a connection and speed test passed in by the launching screen. onCreate
 * binds the layout, wires the back button, then calls loadSpeedTestResult, which pulls a
 * serialized SpeedTestResult out of the intent's BUNDLE extra. populateResultViews fills the rows
 * only when that result is present; otherwise the layout keeps its default contents.
 */
package com.dortenia.surevpn.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dortenia.surevpn.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityConnectedVpnInfoBinding;

import app.speedtest.SpeedTestResult;

public class ConnectedVPNInfoActivity extends AppCompatActivity {


    public ActivityConnectedVpnInfoBinding binding;
    public SpeedTestResult speedTestResult;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the generated binding, whose fields
        // are the layout's views looked up by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connected_vpn_info);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loadSpeedTestResult();

    }

    /**
     * Precondition: the intent must carry a bundle extra named BUNDLE. Without it getBundleExtra
     * returns null and the chained call throws a NullPointerException. A bundle that lacks the
     * SpeedTestResult key gives null, and the views are left untouched.
     */
    public final void loadSpeedTestResult() {
        speedTestResult = (SpeedTestResult) this.getIntent().getBundleExtra("BUNDLE").getSerializable("SpeedTestResult");
        if (speedTestResult != null) {
            populateResultViews();
        }
    }

    /**
     * Call this only after speedTestResult has been set, because it reads the result without a
     * null check.
     */
    public final void populateResultViews() {
        // isConnected sets both the labels and the colour of the six connection rows: green
        // "High"/"Connected" or red "Risky"/"Disconnected". IP, country, provider and protocol are
        // shown either way.
        if (speedTestResult.isConnected()) {
            binding.securityLabelView.setText("High");
            binding.securityLabelView.setTextColor(Color.GREEN);
            binding.statusView.setText("Connected");
            binding.statusView.setTextColor(Color.GREEN);
            binding.ipView.setText(speedTestResult.getIpVisibility());
            binding.ipView.setTextColor(Color.GREEN);
            binding.countryView.setText(speedTestResult.getSecurityScore());
            binding.countryView.setTextColor(Color.GREEN);
            binding.providerView.setText(speedTestResult.getPrivacyStatus());
            binding.providerView.setTextColor(Color.GREEN);
            binding.protocolView.setText(speedTestResult.getEncryption());
            binding.protocolView.setTextColor(Color.GREEN);
        } else {
            binding.securityLabelView.setText("Risky");
            binding.securityLabelView.setTextColor(Color.RED);
            binding.statusView.setText("Disconnected");
            binding.statusView.setTextColor(Color.RED);
            binding.ipView.setText(speedTestResult.getIpVisibility());
            binding.ipView.setTextColor(Color.RED);
            binding.countryView.setText(speedTestResult.getSecurityScore());
            binding.countryView.setTextColor(Color.RED);
            binding.providerView.setText(speedTestResult.getPrivacyStatus());
            binding.providerView.setTextColor(Color.RED);
            binding.protocolView.setText(speedTestResult.getEncryption());
            binding.protocolView.setTextColor(Color.RED);

        }

        // The rating and speed rows are always green and "Excellent", whatever isConnected returns.
        binding.ratingView.setText("Excellent");
        binding.ratingView.setTextColor(Color.GREEN);
        // " Mbps" is appended as text, so a speed of 12.5 shows as "12.5 Mbps". The download time in
        // the ping row carries its own unit.
        binding.uploadView.setText(speedTestResult.getUploadSpeed() + " Mbps");
        binding.uploadView.setTextColor(Color.GREEN);
        binding.downloadView.setText(speedTestResult.getDownloadSpeed() + " Mbps");
        binding.downloadView.setTextColor(Color.GREEN);
        binding.pingView.setText(speedTestResult.getDownloadTime());
        binding.pingView.setTextColor(Color.GREEN);

    }
}
