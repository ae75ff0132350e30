/*
 * Bound service that manages notification id 1 but posts nothing itself. It cancels that
 * notification when the STOP_NOTIFICATION broadcast arrives and again when the service is
 * destroyed. onCreate fetches the NotificationManager before it registers the receiver, so the
 * cancel path already has a manager when a broadcast arrives. onDestroy also unregisters the
 * receiver and clears ThemeStyler's dark-mode flag.
 */
package com.dortenia.surevpn;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import app.ui.ThemeStyler;

public class NotificationService extends Service {

    public final IBinder binder = new LocalBinder();
    public NotificationManager notificationManager;

    public BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleStopRequest(NotificationService.this);
        }
    };

    /**
     * Static entry point for the receiver. It only cancels notification id 1.
     */
    public static void handleStopRequest(NotificationService service) {
        service.cancelNotification();
    }

    public final void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
    }

    // The stop broadcast is the one onDestroy unregisters from.
    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        registerReceiver(stopReceiver, new IntentFilter("com.dortenia.surevpn.STOP_NOTIFICATION"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
        unregisterReceiver(this.stopReceiver);
        ThemeStyler.darkModeEnabled = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command does nothing here; clients use the service through its binder.
        return START_NOT_STICKY;
    }

    /**
     * Returned from onBind, so clients in the same process get the running instance itself.
     */
    public class LocalBinder extends Binder {
        public NotificationService getService() {
            return NotificationService.this;
        }
    }
}
