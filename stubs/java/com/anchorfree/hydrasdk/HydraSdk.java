// Stand-in for the VPN SDK (not available here): keeps the VPN state in-process, since
// neither the device tunnel nor the SDK's server can be had.
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.callbacks.TrafficListener;
import com.anchorfree.hydrasdk.callbacks.VpnStateListener;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays a VPN session as a timed state machine on the main looper. startVPN reports
 * CONNECTING_CREDENTIALS at once, CONNECTING_VPN after 500 ms and CONNECTED after 1000 ms. No
 * tunnel is opened and no server is asked, unlike the SDK, so traffic is only this app's own byte
 * counts.
 */
public final class HydraSdk {
    /** The locations this stand-in serves; the first one is the "best location". */
    private static final List<String> SERVED_COUNTRIES = Collections.unmodifiableList(
            Arrays.asList("de", "fr", "gb", "us", "ca", "jp", "nl", "sg", "it", "se"));
    private static final long TRAFFIC_INTERVAL_MS = 1000;
    private static final long CONNECT_STEP_MS = 500;

    // Copy-on-write lists: iteration works on a snapshot, so listeners may remove themselves.
    private static final CopyOnWriteArrayList<TrafficListener> trafficListeners =
            new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<VpnStateListener> vpnListeners =
            new CopyOnWriteArrayList<>();

    private static volatile Context context;
    private static volatile boolean loggedIn;

    // Read and written only on the main looper.
    private static VPNState state = VPNState.IDLE;
    private static ServerCredentials credentials;
    private static Handler trafficHandler;
    private static int sessionAttempt;
    private static long connectTx;
    private static long connectRx;
    private static long lastTx;
    private static long lastRx;

    private static final Runnable TRAFFIC_TICK = new Runnable() {
        @Override
        public void run() {
            if (state != VPNState.CONNECTED || trafficHandler == null) {
                return;
            }
            long tx = uidTxBytes();
            long rx = uidRxBytes();
            long out = Math.max(0, tx - lastTx);
            long in = Math.max(0, rx - lastRx);
            lastTx = tx;
            lastRx = rx;
            for (TrafficListener listener : trafficListeners) {
                listener.onTrafficUpdate(out, in);
            }
            if (trafficHandler != null) {
                trafficHandler.postDelayed(this, TRAFFIC_INTERVAL_MS);
            }
        }
    };

    private HydraSdk() {
    }

    /** Called once per app process: the SDK starts logged out, idle and with no listeners. */
    public static void init(Context context, ClientInfo clientInfo,
            NotificationConfig notificationConfig, HydraSDKConfig config) {
        Context app = context.getApplicationContext();
        HydraSdk.context = app != null ? app : context;
        loggedIn = false;
        state = VPNState.IDLE;
        credentials = null;
        trafficHandler = null;
        trafficListeners.clear();
        vpnListeners.clear();
    }

    /** The stand-in writes no log, so there is no level to keep. */
    public static void setLoggingLevel(int level) {
    }

    public static void addTrafficListener(TrafficListener listener) {
        trafficListeners.addIfAbsent(listener);
    }

    public static void removeTrafficListener(TrafficListener listener) {
        trafficListeners.remove(listener);
    }

    public static void addVpnListener(VpnStateListener listener) {
        vpnListeners.addIfAbsent(listener);
    }

    public static void removeVpnListener(VpnStateListener listener) {
        vpnListeners.remove(listener);
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Any login succeeds whenever a network is up. The auth method is ignored and no server is
     * asked, unlike the SDK, which authorizes against its backend.
     */
    public static void login(AuthMethod authMethod, Callback<User> callback) {
        if (!hasNetwork()) {
            post(() -> callback.failure(new NetworkRelatedException("No network connection")));
            return;
        }
        // Logged in once the answer arrives, as with a real round trip.
        post(() -> {
            loggedIn = true;
            callback.success(new User());
        });
    }

    public static void startVPN(SessionConfig session, Callback<ServerCredentials> callback) {
        if (!hasNetwork()) {
            post(() -> callback.failure(new NetworkRelatedException("No network connection")));
            return;
        }
        if (!loggedIn) {
            post(() -> callback.failure(new ApiHydraException("NOT_AUTHORIZED")));
            return;
        }
        String location = session.getVirtualLocation();
        String country = location == null || location.isEmpty()
                ? SERVED_COUNTRIES.get(0) : location;
        // A tunnel takes a moment to come up; a later start or stop cancels the steps left.
        int attempt = ++sessionAttempt;
        post(() -> moveTo(VPNState.CONNECTING_CREDENTIALS));
        postDelayed(attempt, CONNECT_STEP_MS, () -> moveTo(VPNState.CONNECTING_VPN));
        postDelayed(attempt, 2 * CONNECT_STEP_MS, () -> {
            ServerCredentials connected = new ServerCredentials(country);
            credentials = connected;
            moveTo(VPNState.CONNECTED);
            callback.success(connected);
        });
    }

    public static void stopVPN(String reason, CompletableCallback callback) {
        ++sessionAttempt;
        post(() -> {
            credentials = null;
            moveTo(VPNState.IDLE);
            callback.complete();
        });
    }

    public static void getVpnState(Callback<VPNState> callback) {
        post(() -> callback.success(state));
    }

    public static void getSessionInfo(Callback<SessionInfo> callback) {
        post(() -> {
            if (state == VPNState.CONNECTED) {
                callback.success(new SessionInfo(credentials));
            } else {
                callback.failure(new HydraException("not connected"));
            }
        });
    }

    /**
     * Always answers unlimited with a limit of 0. The bytes used are all of this app's traffic
     * since connecting, not an allowance the SDK's server would report.
     */
    public static void remainingTraffic(Callback<RemainingTraffic> callback) {
        post(() -> {
            long used = 0;
            if (state == VPNState.CONNECTED) {
                used = Math.max(0, uidTxBytes() - connectTx) + Math.max(0, uidRxBytes() - connectRx);
            }
            callback.success(new RemainingTraffic(true, used, 0));
        });
    }

    public static void countries(Callback<List<Country>> callback) {
        if (!hasNetwork()) {
            post(() -> callback.failure(new NetworkRelatedException("No network connection")));
            return;
        }
        // A fixed list of ten codes, not the locations the SDK fetches from its server.
        post(() -> {
            List<Country> list = new ArrayList<>();
            for (String code : SERVED_COUNTRIES) {
                list.add(new Country(code));
            }
            callback.success(list);
        });
    }

    /** Main looper only: changes the state, runs the traffic ticker while connected, notifies. */
    private static void moveTo(VPNState newState) {
        state = newState;
        stopTrafficTicker();
        if (newState == VPNState.CONNECTED) {
            connectTx = lastTx = uidTxBytes();
            connectRx = lastRx = uidRxBytes();
            trafficHandler = new Handler(Looper.getMainLooper());
            trafficHandler.postDelayed(TRAFFIC_TICK, TRAFFIC_INTERVAL_MS);
        }
        for (VpnStateListener listener : vpnListeners) {
            listener.vpnStateChanged(newState);
        }
    }

    private static void stopTrafficTicker() {
        if (trafficHandler != null) {
            trafficHandler.removeCallbacks(TRAFFIC_TICK);
            trafficHandler = null;
        }
    }

    private static boolean hasNetwork() {
        Context ctx = context;
        if (ctx == null) {
            return false;
        }
        ConnectivityManager cm =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static long uidTxBytes() {
        return Math.max(0, TrafficStats.getUidTxBytes(Process.myUid()));
    }

    private static long uidRxBytes() {
        return Math.max(0, TrafficStats.getUidRxBytes(Process.myUid()));
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    private static void postDelayed(int attempt, long delayMs, Runnable step) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (attempt == sessionAttempt) {
                step.run();
            }
        }, delayMs);
    }
}
