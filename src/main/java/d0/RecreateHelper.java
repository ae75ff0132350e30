package d0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Recreates an activity through ActivityCompat, which picks the way that works on the running
 * platform version.
 */
public final class RecreateHelper {

    public static boolean tryRecreate(Activity activity) {
        ActivityCompat.recreate(activity);
        return true;
    }
}
