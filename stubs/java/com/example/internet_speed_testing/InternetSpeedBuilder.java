// Stand-in for a speed-test helper library that is not served: SpeedTestActivity only constructs
// it (the test itself runs through JSpeedTest), so it holds the activity and nothing more.
package com.example.internet_speed_testing;

import android.app.Activity;

public class InternetSpeedBuilder {
    public final Activity activity;

    public InternetSpeedBuilder(Activity activity) {
        this.activity = activity;
    }
}
