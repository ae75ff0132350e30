/*
 * Drives the two notification services directly under Robolectric, without any screen. Each
 * service is checked for the notification ids it posts or cancels, for how it answers its stop
 * broadcast, and for removing that receiver when destroyed. receives() asks the shadow application
 * whether any registered receiver matches an action.
 */
package com.dortenia.surevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotificationServicesTest {

    Application app = RuntimeEnvironment.getApplication();
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    boolean receives(String action) {
        return shadowOf(app).hasReceiverForIntent(new Intent(action));
    }

    @Test
    public void connectionServiceShowsItsNotificationUntilStopped() {
        String stop = "com.dortenia.surevpn.STOP_CONNECTION_NOTIFICATION";
        ServiceController<NotificationConnectionService> controller =
                Robolectric.buildService(NotificationConnectionService.class).create().startCommand(0, 1);
        NotificationConnectionService service = controller.get();
        // The connection service runs in the foreground under notification id 2, with the
        // noti_layout_sec custom view and its own channel id.
        assertEquals(2, shadowOf(service).getLastForegroundNotificationId());
        Notification shown = shadowOf(manager).getNotification(2);
        assertEquals(R.layout.noti_layout_sec, shown.contentView.getLayoutId());
        assertEquals("notification_connection_service_channel", shown.getChannelId());

        // sendBroadcast only queues delivery on the main looper, and AppHost.idle runs it before
        // the check.
        app.sendBroadcast(new Intent(stop));
        AppHost.idle();
        assertNull(shadowOf(manager).getNotification(2));

        // After another start command the stop receiver is registered. Destroy must then both
        // cancel id 2 and unregister that receiver.
        controller.startCommand(0, 2);
        assertTrue(receives(stop));
        controller.destroy();
        assertNull(shadowOf(manager).getNotification(2));
        assertFalse(receives(stop));
    }

    @Test
    public void notificationServiceBindsAndCancelsIdOne() {
        String stop = "com.dortenia.surevpn.STOP_NOTIFICATION";
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class).create();
        NotificationService service = controller.get();
        // The binder returned from onBind is a LocalBinder that hands back this same service
        // instance.
        assertSame(service, ((NotificationService.LocalBinder) controller.bind().get().onBind(new Intent())).getService());

        Notification notification = new Notification.Builder(app, "c").setSmallIcon(R.drawable.app_icon).build();
        manager.notify(1, notification);
        manager.notify(2, notification);
        // The stop broadcast cancels only id 1, and id 2, the connection service's id, stays as
        // posted.
        app.sendBroadcast(new Intent(stop));
        AppHost.idle();
        assertNull(shadowOf(manager).getNotification(1));
        assertSame(notification, shadowOf(manager).getNotification(2));

        // Id 1 is posted again so that destroy can be seen cancelling it.
        manager.notify(1, notification);
        controller.destroy();
        assertNull(shadowOf(manager).getNotification(1));
        assertFalse(receives(stop));
    }
}
