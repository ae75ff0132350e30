package com.dortenia.surevpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * What the device does for the app and Robolectric leaves out: a bound service is created and
 * started, and its binder reaches the activity that binds it.
 */
public final class AppHost {

    public static void provideServices(Application app) {
        provide(app, NotificationService.class);
        provide(app, NotificationConnectionService.class);
    }

    static <T extends Service> void provide(Application app, Class<T> serviceClass) {
        Intent intent = new Intent(app, serviceClass);
        ServiceController<T> controller = Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, serviceClass), controller.get().onBind(intent));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
