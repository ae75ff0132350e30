/*
 * Sets the check IP layout through data binding and fills the shared title bar by id. It then
 * writes the result of findDeviceAddress into the bound text view, or "No network" when that
 * returns null. The address lookup runs in onCreate on the main thread.
 */
package com.dortenia.surevpn.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dortenia.surevpn.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import app.databinding.ActivityCheckIpBinding;

/**
 * Shows the IP address the device has on its network, under the common title bar.
 */
public class CheckIpActivity extends AppCompatActivity {
    public ActivityCheckIpBinding binding;
    public ImageView backButton;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_ip);
        // The back button and title are found by id rather than through the binding, whose only
        // field is the address view.
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.all_title);
        titleView.setText("Check IP");
        backButton.setOnClickListener(v -> onBackPressed());

        String address = findDeviceAddress();
        binding.ipAddressView.setText(address == null ? "No network" : address);
    }

    /**
     * The first IPv4 address of an interface that is up and not the loopback, or null.
     */
    public static String findDeviceAddress() {
        try {
            // Interfaces come in the order the system lists them, so when Wi-Fi and cellular are
            // both up, whichever is listed first decides the address.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, so an interface with only IPv6 addresses is
                    // passed over for the next one.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // On a socket error the search stops and null is returned, which shows as "No
            // network".
            e.printStackTrace();
        }
        return null;
    }
}
