/*
 * Checks BaseActivity's lifecycle and back key, and the static helpers of ActivityCompatHelper and
 * RecreateHelper, under Robolectric. Asker subclasses BaseActivity with the permission callback so
 * the test can see the code passed to beforeRequestPermissions. The helper's static delegate, when
 * set, can take a permission request and keep it from the platform; a finally block clears it so
 * later tests see none. The remaining checks show that the compat calls pass their intent, codes,
 * flags and options on unchanged, and that recreation swaps the controller's activity.
 */
package d0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;

import com.dortenia.surevpn.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Asker extends BaseActivity implements ActivityCompatHelper.PermissionRequestCallback {
        /**
         * Holds -1 until the callback runs, so a request code seen here shows that it was called.
         */
        int before = -1;

        @Override
        public void beforeRequestPermissions(int requestCode) {
            before = requestCode;
        }
    }

    @Test
    public void keysAndLifecycle() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // Saving instance state moves the lifecycle from RESUMED down to CREATED.
        controller.saveInstanceState(new Bundle());
        assertEquals(Lifecycle.State.CREATED, activity.getLifecycle().getCurrentState());

        // The back key's down event is consumed, and the up event then finishes the activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(Lifecycle.State.DESTROYED, activity.getLifecycle().getCurrentState());
    }

    @Test
    public void compatHelper() throws Exception {
        ActivityController<Asker> controller = Robolectric.buildActivity(Asker.class).setup();
        Asker activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        String[] camera = {"android.permission.CAMERA"};

        ActivityCompatHelper.requestPermissions(activity, camera, 7);
        // The callback gets the request code before the platform request, which also records 7.
        assertEquals(7, activity.before);
        assertEquals(7, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(camera, shadow.getLastRequestedPermission().requestedPermissions);
        boolean[] handles = {true};
        ActivityCompatHelper.delegate = new ActivityCompatHelper.ActivityDelegate() {
            public boolean onActivityResult(android.app.Activity a, int requestCode, int resultCode, Intent data) {
                return false;
            }

            public boolean requestPermissions(android.app.Activity a, String[] permissions, int requestCode) {
                // Returning true claims the request, so request 8 does not reach the platform; the
                // array lets the test flip the answer afterwards.
                return handles[0];
            }
        };
        try {
            ActivityCompatHelper.requestPermissions(activity, camera, 8);
            // With the delegate claiming request 8, the last recorded code stays 7.
            assertEquals(7, shadow.getLastRequestedPermission().requestCode);
            handles[0] = false;
            ActivityCompatHelper.requestPermissions(activity, camera, 9);
            // Once the delegate declines, request 9 goes through to the platform.
            assertEquals(9, shadow.getLastRequestedPermission().requestCode);
        } finally {
            ActivityCompatHelper.delegate = null;
        }

        assertFalse(ActivityCompatHelper.shouldShowRationale(activity, camera[0]));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(camera[0], true);
        // The helper follows the package manager's rationale flag, which is false until the shadow
        // sets it.
        assertTrue(ActivityCompatHelper.shouldShowRationale(activity, camera[0]));

        Intent intent = new Intent("x");
        Bundle options = new Bundle();
        ActivityCompatHelper.startActivityForResultCompat(activity, intent, 3, options);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertSame(intent, started.intent);
        assertEquals(3, started.requestCode);
        assertSame(options, started.options);

        IntentSender sender = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE).getIntentSender();
        // Of the ints after the fill-in intent, the last, 3, reaches the request as its
        // extraFlags.
        ActivityCompatHelper.startIntentSenderForResultCompat(activity, sender, 4, intent, 1, 2, 3, options);
        ShadowActivity.IntentSenderRequest request = shadow.getLastIntentSenderRequest();
        assertSame(sender, request.intentSender);
        assertEquals(4, request.requestCode);
        assertEquals(3, request.extraFlags);
        assertSame(options, request.options);

        ActivityCompatHelper.recreateCompat(activity);
        AppHost.idle();
        // Recreation goes through the looper, so the controller holds a new Asker only after idle.
        assertNotSame(activity, controller.get());
        Asker old = controller.get();
        RecreateHelper.tryRecreate(old);
        AppHost.idle();
        assertNotSame(old, controller.get());
        Asker recreated = controller.get();
        ActivityCompatHelper.finishCompat(recreated);
        assertTrue(recreated.isFinishing());
    }
}
