package com.dortenia.surevpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * What the device does for the app and Robolectric leaves out: a bound service is created and
 * started, and its binder reaches the activity that binds it. Frames follow the test's clock, so
 * the screens' endless animations don't keep the looper busy forever.
 */
public final class AppHost {
    static final long FRAME_MS = 16;

    public static void start(Application app) {
        ShadowChoreographer.setPaused(true);
        provide(app, NotificationService.class);
        provide(app, NotificationConnectionService.class);
    }

    static <T extends Service> void provide(Application app, Class<T> serviceClass) {
        Intent intent = new Intent(app, serviceClass);
        ServiceController<T> controller = Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, serviceClass), controller.get().onBind(intent));
    }

    /** Runs what is due within a few frames: a pending layout pass holds the other messages back until its frame. */
    static Process speedTestServer;

    /**
     * The speed test server from stubs/, on port 80 where the app's URLs point; the tests' JVM maps
     * the server's host name to this machine (stubs/hosts). One server serves the whole run.
     */
    public static synchronized void startSpeedTestServer() throws Exception {
        if (speedTestServer != null) {
            return;
        }
        String java = System.getProperty("java.home") + "/bin/java";
        speedTestServer = new ProcessBuilder(java, "stubs/server/SpeedTestServer.java", "80")
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(speedTestServer::destroy));
        String line = new BufferedReader(new InputStreamReader(speedTestServer.getInputStream())).readLine();
        if (line == null || !line.startsWith("listening")) {
            throw new IllegalStateException("speed test server did not start: " + line);
        }
    }

    /** Stops the server, as a lost network does; the next start brings it back. */
    public static synchronized void stopSpeedTestServer() {
        if (speedTestServer != null) {
            speedTestServer.destroy();
            speedTestServer.onExit().join();
            speedTestServer = null;
        }
    }

    public static void idle() {
        advance(200);
    }

    /** Lets time pass frame by frame, as on a device, running what falls due. */
    public static void advance(long ms) {
        for (long passed = 0; passed < ms; passed += FRAME_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        }
    }
}
