/*
 * Static helpers that pick the right Activity call for the running API level. Finishing,
 * recreating, starting for a result and checking rationale each branch on Build.VERSION.SDK_INT.
 * Permission requests go first to a process-wide delegate, which can take over the request; below
 * API 23 they are answered by posting the current grant state back to the activity.
 */
package d0;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class ActivityCompatHelper extends ContextCompat {
    /**
     * Static and shared by all activities; while it is null, requestPermissions goes straight to
     * the platform path.
     */
    public static ActivityCompatHelper.ActivityDelegate delegate;

    /**
     * From API 16, finishAffinity also finishes the activities below this one in the task that
     * share its affinity; older versions finish only this one.
     */
    public static void finishCompat(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }

    }

    public static ActivityCompatHelper.ActivityDelegate getDelegate() {
        return delegate;

    }

    public static void recreateCompat(Activity activity) {
        // On API 28 and up, recreate() is called directly; below that, it runs only when
        // RecreateHelper.tryRecreate returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || !RecreateHelper.tryRecreate(activity)) {
            activity.recreate();
        }

    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompatHelper.ActivityDelegate _delegate = delegate;
        // A delegate that returns true has handled the request, and nothing below runs.
        if (_delegate == null || !_delegate.requestPermissions(activity, permissions, requestCode)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Gives the activity the request code just before the system permission request.
                if (activity instanceof ActivityCompatHelper.PermissionRequestCallback) {
                    ((ActivityCompatHelper.PermissionRequestCallback) activity).beforeRequestPermissions(requestCode);
                }

                activity.requestPermissions(permissions, requestCode);
            } else if (activity instanceof ActivityCompatHelper.PermissionResultCallback) {
                // Before API 23 permissions are granted at install time, so report the current state
                Handler handler = new Handler(Looper.getMainLooper());
                // Posting to the main looper delivers the result after this method returns, as the
                // system callback would. Each entry is PERMISSION_GRANTED (0) or PERMISSION_DENIED
                // (-1); two permissions give a two-entry array. Activities without the callback
                // get no result.
                handler.post(new Runnable() {
                    public void run() {
                        int[] grantResults = new int[permissions.length];
                        PackageManager packageManager = activity.getPackageManager();
                        String packageName = activity.getPackageName();
                        int permissionCount = permissions.length;

                        for (int i = 0; i < permissionCount; ++i) {
                            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                        }

                        ((ActivityCompatHelper.PermissionResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                });
            }
        }
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Below API 23 this is always false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? activity.shouldShowRequestPermissionRationale(permission) : false;
    }

    /**
     * Below API 16 the options bundle is dropped.
     */
    public static void startActivityForResultCompat(Activity activity, Intent intent, int requestCode, Bundle options) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivityForResult(intent, requestCode, options);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Below API 16 the options bundle is dropped here too.
     */
    public static void startIntentSenderForResultCompat(Activity activity, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } else {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        }

    }

    public interface PermissionRequestCallback {
        void beforeRequestPermissions(int requestCode);
    }

    public interface PermissionResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * requestPermissions returns true when the delegate handled the request.
     */
    public interface ActivityDelegate {
        boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

        boolean requestPermissions(Activity activity, String[] permissions, int requestCode);
    }
}
