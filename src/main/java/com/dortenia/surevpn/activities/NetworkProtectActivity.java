/*
 * Builds the network protect screen. After the shared title bar is set, it reads the current Wi-Fi
 * connection from WifiManager and fills in the name, address and link speed. It then wires the
 * secure button and asks HydraSdk for the tunnel state. That state arrives in a callback, so the
 * protected and unprotected views keep their layout state until showProtection runs.
 */
package com.dortenia.surevpn.activities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.dortenia.surevpn.R;

import java.util.Locale;

import app.databinding.WifiConnectedBinding;

/**
 * Where the security check ends: the Wi-Fi network's name, IP address and link speed, and whether
 * the tunnel protects it. "Secure Wi-Fi" leads to the main screen, where the tunnel is started.
 */
public class NetworkProtectActivity extends AppCompatActivity {
    public WifiConnectedBinding binding;
    public ImageView backButton;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_network_protect);
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.all_title);
        titleView.setText("Network Protector");
        backButton.setOnClickListener(v -> onBackPressed());

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        int ip = info.getIpAddress();
        // The SSID comes wrapped in double quotes when it is valid UTF-8, so the quotes are
        // stripped for display.
        binding.wifiSsidName.setText(info.getSSID().replace("\"", ""));
        // getIpAddress packs the IPv4 address with its first octet in the lowest byte, so the
        // bytes are printed from low to high; for example 0x0101A8C0 prints as 192.168.1.1.
        // Locale.US keeps the digits ASCII whatever the device language.
        binding.txtIpAddress.setText(String.format(Locale.US, "%d.%d.%d.%d",
                ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff));
        binding.txtLinkSpeed.setText(info.getLinkSpeed() + " " + WifiInfo.LINK_SPEED_UNITS);

        binding.btnSecureWifi.setOnClickListener(v -> {
            // Finishing removes this screen from the back stack, so going back from the main
            // screen does not return here.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });

        HydraSdk.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(VPNState state) {
                // Only CONNECTED counts as protected; any other state shows the not-protected
                // views, as does a failed query.
                showProtection(state == VPNState.CONNECTED);
            }

            @Override
            public void failure(HydraException e) {
                showProtection(false);
            }
        });
    }

    /**
     * Gives the two icons opposite visibilities, so exactly one of the protected and unprotected
     * icons shows. The message is visible only when unprotected, and the label text is rewritten
     * to match.
     */
    public void showProtection(boolean isProtected) {
        binding.wifiPIcon.setVisibility(isProtected ? View.VISIBLE : View.GONE);
        binding.wifiPNIcon.setVisibility(isProtected ? View.GONE : View.VISIBLE);
        binding.wifiProtected.setText(isProtected ? "Your Wi-Fi is protected" : "Your Wi-Fi is not protected");
        binding.messageUnprotected.setVisibility(isProtected ? View.GONE : View.VISIBLE);
    }
}
