/*
 * Foreground service that keeps an ongoing, chronometer-style notification with id 2 on screen
 * while it runs, built from a RemoteViews layout. Each start command rebuilds and reposts that
 * notification. The STOP_CONNECTION_NOTIFICATION broadcast registered in onCreate cancels it, and
 * onDestroy also cancels it and unregisters that receiver. The builder, manager and view are
 * static, so they are shared by every instance and outlive a destroyed service. cancelNotification
 * does nothing until showForegroundNotification has set the manager. Bound clients reach the
 * instance through LocalBinder.
 */
package com.dortenia.surevpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.ui.ThemeStyler;

public class NotificationConnectionService extends Service {

    public static NotificationCompat.Builder builder;
    public static NotificationManager notificationManager;
    public static RemoteViews notificationView;
    public final IBinder binder = new LocalBinder();

    public BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleStopRequest(NotificationConnectionService.this);
        }
    };

    /**
     * Static entry point for the receiver. It only cancels notification id 2 and does not stop the
     * service.
     */
    public static void handleStopRequest(NotificationConnectionService service) {
        service.cancelNotification();
    }

    public final void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(2);
        }
    }

    public void showForegroundNotification() {
        // Drops the previous foreground state and its notification before a new one is built, so
        // that each start command begins from scratch.
        stopForeground(true);

        notificationView = new RemoteViews(getPackageName(), R.layout.noti_layout_sec);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward. Creating the same channel id
        // again on later calls does not duplicate it, and low importance keeps the notification
        // silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notification_connection_service_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(this, "notification_connection_service_channel");
        builder.setSmallIcon(R.drawable.app_icon);
        builder.setContent(notificationView);
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Built before the auto-cancel, ongoing and chronometer setters run, so startForeground
        // gets a notification without them.
        // The notify call below posts a second build under the same id, and that one replaces it.
        Notification notification = builder.build();
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setUsesChronometer(true);
        startForeground(2, notification);
        notificationManager.notify(2, builder.build());
    }

    // The stop broadcast is the one onDestroy unregisters from.
    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(stopReceiver, new IntentFilter("com.dortenia.surevpn.STOP_CONNECTION_NOTIFICATION"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        if (notificationManager != null) {
            notificationManager.cancel(2);
        }
        unregisterReceiver(this.stopReceiver);
        // Clears the shared ThemeStyler dark-mode flag whenever this service goes away.
        ThemeStyler.darkModeEnabled = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Returned from onBind, so clients in the same process can call the service's methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public NotificationConnectionService getService() {
            return NotificationConnectionService.this;
        }
    }


}
