package utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The line a scanning screen shows while it runs: the Wi-Fi network being checked, by name when
 * the system tells it.
 */
public class StatusMessage {

    public final Context context;

    public StatusMessage(Context context) {
        this.context = context;
    }

    public String getMessage() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.isEmpty() || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "Scanning your network...";
        }
        return "Scanning " + ssid.replace("\"", "") + "...";
    }
}
