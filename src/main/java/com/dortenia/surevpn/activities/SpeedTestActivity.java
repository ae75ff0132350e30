/*
 * Runs a two-phase network speed test, download then upload, on one shared SpeedTestSocket and
 * turns each rate into a gauge needle angle and on-screen figures. Tapping titleText starts
 * DownloadTask; its completion callback starts UploadTask, and the upload's completion calls
 * openResults, which passes the accumulated SpeedTestResult to ConnectedVPNInfoActivity.
 * formatSpeed sets the shared targetAngle as a side effect, and each RotateAnimation reads that
 * field when it is built. Socket callbacks reach the views only through runOnUiThread. A failed
 * phase goes to stopFailedTest, which brings the start overlay back.
 */
package com.dortenia.surevpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.example.internet_speed_testing.InternetSpeedBuilder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dortenia.surevpn.R;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;
import app.config.ConfigStore;
import config.SpeedTestThread;
import app.databinding.MainScreenBinding;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import fr.bmartel.speedtest.model.SpeedTestError;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import app.speedtest.SpeedTestResult;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.SpeedTestReport;
import app.ui.ThemeStyler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

/**
 * Screen that measures download and upload speed, shows VPN-dependent privacy text, and forwards
 * everything to the results screen.
 */
public class SpeedTestActivity extends AppCompatActivity {

    private ImageView backButton;
    private TextView titleText;
    boolean testRunning;

    /**
     * Intro scale animation for secondLayout; kept in a field so the error path in the delayed
     * intro can cancel it.
     */
    private Animation scaleAnimation;
    /**
     * Context used to load the intro animation; set to this activity in onCreate.
     */
    private Activity hostActivity;
    /**
     * Set when the icon's drawable is the support-library animated vector type; animatedDrawable
     * covers the platform type.
     */
    private AnimatedVectorDrawableCompat spinnerDrawable;
    private AnimatedVectorDrawable animatedDrawable;

    /**
     * Wall-clock milliseconds taken when DownloadTask starts; the first progress report subtracts
     * it to get the time to first data.
     */
    private long downloadStartTime;
    /**
     * Gauge end angle in degrees, from 3 to 245, rewritten with a random pick on every formatSpeed
     * call.
     */
    private float targetAngle;
    /**
     * Set on the first download progress report; nothing in this class sets it back, so only the
     * first report on this screen records a time.
     */
    private boolean durationRecorded = false;
    private RotateAnimation rotateAnimation;

    /**
     * Two-decimal figures from formatSpeed, without a unit; they are also stored in resultModel.
     */
    private String downloadSpeed;
    private String uploadSpeed;
    private SpeedTestSocket speedTester;
    /**
     * Download time as a bare number; labelTwo shows its unit, either "ms" or "s".
     */
    private String elapsedText;
    private MainScreenBinding binding;
    /**
     * Collects the VPN status texts, download time and both speeds, then travels as a Serializable
     * to the results screen.
     */
    private SpeedTestResult resultModel;
    private boolean connected = false;
    private SpeedTestThread speedTestThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        // The binding gives the views reached through getBinding(); back_btn and all_title are
        // found through findViewById instead.
        binding = DataBindingUtil.setContentView(SpeedTestActivity.this, R.layout.activity_speed_test);
        new ConfigStore(hostActivity);

        backButton = findViewById(R.id.back_btn);
        titleText = findViewById(R.id.all_title);
        titleText.setText("Speed Test");
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });

        new InternetSpeedBuilder(SpeedTestActivity.this);
        resultModel = new SpeedTestResult();

        // Fills the result model with the status texts for the current VPN state. On failure
        // nothing is set, so the model keeps whatever defaults SpeedTestResult has.
        HydraSdk.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(VPNState state) {
                // Only CONNECTED counts as protected; every other VPN state takes the default
                // branch and gets the exposed texts.
                switch (state) {
                    case CONNECTED:
                        connected = true;
                        getResultModel().setConnected(true);
                        getResultModel().setEncryption("End-to-End");
                        getResultModel().setIpVisibility("Hidden");
                        getResultModel().setPrivacyStatus("protected");
                        getResultModel().setSecurityScore("10+ (protected)");
                        break;
                    default:
                        connected = false;
                        getResultModel().setConnected(false);
                        getResultModel().setEncryption("None");
                        getResultModel().setIpVisibility("Exposed");
                        getResultModel().setPrivacyStatus("At risk");
                        getResultModel().setSecurityScore("10+");
                        break;
                }
            }

            @Override
            public void failure(HydraException e) {

            }
        });
        // One socket serves both phases; listeners are added per phase, and onDestroy stops
        // whatever task is still running on it.
        speedTester = new SpeedTestSocket();

        speedTestThread = new SpeedTestThread();
        speedTestThread.start();

        // The test starts only from this tap: overlay hidden, footer and spinner shown, and
        // captionSix blinks until the first download progress clears it.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(SpeedTestActivity.this, R.anim.text_blink_anim);
                getBinding().captionSix.startAnimation(animation);
                testRunning = false;

                getBinding().overlayLayout.setVisibility(View.GONE);
                getBinding().footerLayout.setVisibility(View.VISIBLE);

                getBinding().progressBar.setVisibility(View.VISIBLE);

                // doInBackground only registers a listener and starts the transfer, so the task
                // returns at once; the results come later through the listener callbacks.
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute();
            }
        });

        // 200 ms after creation the intro plays on secondLayout; when it ends the layout is hidden
        // and the action bar appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    if(hostActivity == null){
                        hostActivity = SpeedTestActivity.this;
                    }

                    scaleAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.scal);
                    getBinding().secondLayout.setVisibility(View.VISIBLE);
                    getBinding().secondLayout.startAnimation(scaleAnimation);
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            getBinding().secondLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            getBinding().secondLayout.setVisibility(View.GONE);
                            getBinding().actionBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception still leaves the post-intro state, with the intro hidden and
                    // the action bar shown, just without the animation.
                    if (scaleAnimation != null) {
                        scaleAnimation.cancel();
                    }
                    getBinding().secondLayout.setVisibility(View.GONE);
                    getBinding().actionBar.setVisibility(View.VISIBLE);
                }
            }
        }, 200);

        // The ads SDK starts only when R.bool.ads_switch is true and ThemeStyler.themeChanged is
        // false; its completion callback does nothing.
        if (!ThemeStyler.themeChanged) {
            if (getResources().getBoolean(R.bool.ads_switch)) {
                if (!ThemeStyler.themeChanged) {
                    MobileAds.initialize(this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                }
            }
        }

        // One second after creation the icon appears and its animation is started from a stopped
        // state; a drawable of neither animated type stays static.
        new Handler().postDelayed(() -> {
            try {
                binding.iconImage.setVisibility(View.VISIBLE);
                Drawable drawable = binding.iconImage.getDrawable();
                if (drawable instanceof AnimatedVectorDrawableCompat) {
                    spinnerDrawable = (AnimatedVectorDrawableCompat) drawable;
                    if (spinnerDrawable.isRunning()) {
                        spinnerDrawable.stop();
                    }
                    spinnerDrawable.start();
                } else if (drawable instanceof AnimatedVectorDrawable) {
                    animatedDrawable = (AnimatedVectorDrawable) drawable;
                    if (animatedDrawable.isRunning()) {
                        animatedDrawable.stop();
                    }
                    animatedDrawable.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // A test still running ends with the screen, and its listeners let go of it.
        getSpeedTester().clearListeners();
        getSpeedTester().forceStopTask();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // A missing or wrong-typed ads_switch resource is caught and only printed, so onStart
            // does not fail on it.
            if (getResources().getBoolean(R.bool.ads_switch)) {
                boolean themeChanged = ThemeStyler.themeChanged;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a byte rate to a two-decimal string in the largest unit above 1, without a unit
     * suffix and with a dot in every locale, e.g. 5,242,880 gives "5.00" (megabytes) and
     * 3,221,225,472 gives "3.00" (gigabytes).
     * Anything under 1 MB stays in megabytes, e.g. 524,288 gives "0.50". Every call also picks a
     * new random targetAngle, so some calls below discard the result and are made only for that
     * side effect.
     */
    public String formatSpeed(double bytes) {
        double kilobytes = bytes / 1024;
        double megabytes = kilobytes / 1024;
        double gigabytes = megabytes / 1024;
        double terabytes = gigabytes / 1024;

        String formattedSpeed;
        // US symbols keep the decimal separator a dot, so updateTargetAngle can read the string
        // back with Double.parseDouble; a comma would make it throw NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        // The checks use a strict >, so exactly 1,073,741,824 bytes (1 GB) stays in megabytes and
        // gives "1024.00", which puts the needle in the top band.
        if (terabytes > 1) {
            formattedSpeed = decimalFormat.format(terabytes);
        } else if (gigabytes > 1) {
            formattedSpeed = decimalFormat.format(gigabytes);
        } else {
            formattedSpeed = decimalFormat.format(megabytes);
        }

        updateTargetAngle(formattedSpeed);
        return formattedSpeed;
    }

    // Picks a random needle angle within the band for the given speed
    private void updateTargetAngle(String speed) {
        Integer[] numbers;
        Random random;

        // Bands compare the bare number with no unit, so "3.00" in gigabytes lands in the 1 to 5
        // band, just like 3 MB.
        if (Double.parseDouble(speed) < 1) {
            random = new Random();
            numbers = new Integer[]{3, 5, 7, 9, 11, 13, 15, 18, 20};
        } else if (Double.parseDouble(speed) >= 1 && Double.parseDouble(speed) < 5) {
            random = new Random();
            numbers = new Integer[]{32, 35, 37, 39, 42, 45, 48, 50};
        } else if (Double.parseDouble(speed) >= 5 && Double.parseDouble(speed) < 10) {
            random = new Random();
            numbers = new Integer[]{60, 62, 64, 66, 69, 72, 75, 78, 80};
        } else if (Double.parseDouble(speed) >= 10 && Double.parseDouble(speed) < 20) {
            random = new Random();
            numbers = new Integer[]{94, 96, 98, 99, 102, 105, 109, 120, 125};
        } else if (Double.parseDouble(speed) >= 20 && Double.parseDouble(speed) < 30) {
            random = new Random();
            numbers = new Integer[]{130, 135, 138, 140, 145, 150, 153, 155, 159};
        } else if (Double.parseDouble(speed) >= 30 && Double.parseDouble(speed) < 50) {
            random = new Random();
            numbers = new Integer[]{170, 172, 175, 178, 185, 190};
        } else if (Double.parseDouble(speed) >= 50 && Double.parseDouble(speed) < 75) {
            random = new Random();
            numbers = new Integer[]{195, 200, 205, 208, 215};
        } else if (Double.parseDouble(speed) >= 75) {
            random = new Random();
            numbers = new Integer[]{225, 228, 235, 240, 245};
        } else {
            return;
        }

        // nextInt(length) gives a uniform index from 0 to length minus 1; for example, the 1 to 5
        // band has 8 entries, so the angle is one of 32 to 50.
        targetAngle = numbers[random.nextInt(numbers.length)];
    }

    private String getUploadSpeed() {
        return uploadSpeed;
    }

    private String getDownloadSpeed() {
        return downloadSpeed;
    }

    private SpeedTestResult getResultModel() {
        return resultModel;
    }

    private MainScreenBinding getBinding() {
        return binding;
    }

    private SpeedTestSocket getSpeedTester() {
        return speedTester;
    }

    private String getElapsedText() {
        return elapsedText;
    }

    /**
     * Second phase, started from the download's completion; it registers its listener on the same
     * socket and uploads 1,000,000 bytes.
     */
    private class UploadTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            getSpeedTester().addSpeedTestListener(new ISpeedTestListener() {
                @Override
                public void onProgress(float percent, SpeedTestReport speedResult) {
                    // The returned string is discarded; the call keeps targetAngle following the
                    // live upload rate.
                    formatSpeed(Double.parseDouble(speedResult.getTransferRateOctet().toString()));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animation = AnimationUtils.loadAnimation(SpeedTestActivity.this, R.anim.text_blink_anim);
                            // captionSeven blinks during the upload; completion or stopFailedTest
                            // clears it.
                            getBinding().captionSeven.startAnimation(animation);
                            getBinding().captionOne.setVisibility(View.VISIBLE);
                            getBinding().valueOne.setText(formatSpeed(Double.parseDouble(speedResult.getTransferRateOctet().toString())));
                            getBinding().captionOne.setText("Upload");
                        }
                    });
                }

                @Override
                public void onCompletion(SpeedTestReport speedResult) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getTransferRateOctet is a rate in octets per second; it becomes a
                            // double through its string form and then a two-decimal figure.
                            uploadSpeed = formatSpeed(Double.parseDouble(speedResult.getTransferRateOctet().toString()));
                            getResultModel().setUploadSpeed(getUploadSpeed());
                            getBinding().captionEight.setText(getUploadSpeed());
                            getBinding().valueOne.setText(getUploadSpeed());
                            getBinding().captionSeven.clearAnimation();
                            // The upload is the last phase, so the socket's task is stopped and
                            // the socket shut down before the results screen is opened.
                            getSpeedTester().forceStopTask();
                            getSpeedTester().shutdownAndWait();
                            // The rotation runs about the image centre from 0 to the angle set by
                            // the formatSpeed call at 349; fillAfter keeps the needle at its end
                            // position.
                            rotateAnimation = new RotateAnimation(0, targetAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                            rotateAnimation.setDuration(1000);
                            rotateAnimation.setFillAfter(true);
                            // getUploadSpeed is already in megabytes, so formatSpeed reads it as
                            // bytes, e.g. "5.00" gives "0.00" and an angle from the under-1 band;
                            // the animation already holds its end angle, so this does not move the
                            // needle.
                            double dMbs = Double.parseDouble(getUploadSpeed());
                            formatSpeed(dMbs);
                            getBinding().badgeImage.startAnimation(rotateAnimation);
                            openResults();
                        }
                    });
                }

                @Override
                public void onError(SpeedTestError speedError, String errorMessage) {
                    // The listener itself is passed, so only this phase's listener is removed.
                    stopFailedTest(this, errorMessage);
                }
            });
            getSpeedTester().startUpload("http://ipv4.ikoula.testdebit.info/", 1000000);
            return null;
        }
    }

    /**
     * Waits 2.5 s so the 1 s needle rotation can finish before the results screen opens. The model
     * travels as a Serializable under "SpeedTestResult" inside the "BUNDLE" extra, so the
     * receiving activity must read it with those keys. finish() removes this screen from the back
     * stack. A user who has left by then stays where they went.
     */
    private void openResults() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                Intent intent = new Intent(SpeedTestActivity.this, ConnectedVPNInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("SpeedTestResult", getResultModel());
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                finish();
            }
        }, 2500);
    }

    /**
     * A failed transfer ends the test: its listener leaves, and START comes back with the error.
     */
    private void stopFailedTest(ISpeedTestListener listener, String error) {
        // Called from a socket callback, so views are changed only inside runOnUiThread.
        getSpeedTester().removeSpeedTestListener(listener);
        runOnUiThread(() -> {
            getBinding().progressBar.setVisibility(View.GONE);
            getBinding().captionFive.clearAnimation();
            getBinding().captionSix.clearAnimation();
            getBinding().captionSeven.clearAnimation();
            getBinding().overlayLayout.setVisibility(View.VISIBLE);
            // Inside the lambda, this is the activity, which serves as the Toast context.
            Toast.makeText(this, "Speed test failed: " + error, Toast.LENGTH_LONG).show();
        });
    }

    private class DownloadTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... params) {
            // The time is taken before the listener is added and the download starts, so
            // connection setup counts toward the time to first progress.
            downloadStartTime = System.currentTimeMillis();
            getSpeedTester().addSpeedTestListener(new ISpeedTestListener() {
                @Override
                public void onProgress(float percent, SpeedTestReport speedResult) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animation = AnimationUtils.loadAnimation(SpeedTestActivity.this, R.anim.text_blink_anim);
                            // The first progress report ends the "tap to start" blink and the
                            // spinner, and captionFive blinks from then until the download
                            // completes.
                            getBinding().captionSix.clearAnimation();
                            getBinding().progressBar.setVisibility(View.GONE);
                            getBinding().captionFive.startAnimation(animation);
                            getBinding().captionOne.setVisibility(View.VISIBLE);
                            double dmbps = Double.parseDouble(speedResult.getTransferRateOctet().toString());
                            formatSpeed(dmbps);

                            getBinding().valueOne.setText(formatSpeed(dmbps));
                            getBinding().captionOne.setText("Download");

                            if (!durationRecorded) {
                                durationRecorded = true;
                                long durationMs = System.currentTimeMillis() - downloadStartTime;
                                // Integer division drops the fraction: 999 ms gives 0 s and is
                                // shown as "999" "ms", while 1,500 ms shows "1" "s".
                                int seconds = (int) (durationMs / 1000);
                                int hours = seconds / 60 / 60;
                                if (seconds == 0) {
                                    elapsedText = String.valueOf(durationMs);
                                    getBinding().labelOne.setText(elapsedText);
                                    getBinding().labelTwo.setText("ms");
                                    getResultModel().setDownloadTime(getElapsedText() + " ms");
                                } else {
                                    // Whole seconds, e.g. 2,300 ms shows "2 s" and 65,000 ms shows
                                    // "65 s".
                                    elapsedText = String.valueOf(seconds);
                                    getBinding().labelOne.setText(elapsedText);
                                    getBinding().labelTwo.setText("s");
                                    getResultModel().setDownloadTime(getElapsedText() + " s");
                                }
                            }
                        }
                    });
                }

                @Override
                public void onCompletion(SpeedTestReport speedResult) {
                    // The listener removes itself before the upload listener joins the shared
                    // socket, so upload events don't reach download handling.
                    getSpeedTester().removeSpeedTestListener(this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadSpeed = formatSpeed(Double.parseDouble(speedResult.getTransferRateOctet().toString()));
                            getResultModel().setDownloadSpeed(getDownloadSpeed());
                            double dMbs = Double.parseDouble(speedResult.getTransferRateOctet().toString());
                            // subtitleText keeps the final download figure while valueOne goes on
                            // to show live upload rates.
                            getBinding().subtitleText.setText(formatSpeed(dMbs));
                            getBinding().captionFive.clearAnimation();
                            // The download task is ended before UploadTask starts a new one on the
                            // same socket.
                            getSpeedTester().forceStopTask();
                            // The end angle comes from the formatSpeed call at 469, a random pick
                            // within the band of the final download figure.
                            rotateAnimation = new RotateAnimation(0, targetAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                            rotateAnimation.setDuration(1000);
                            rotateAnimation.setFillAfter(true);
                            double dMbs1 = Double.parseDouble(speedResult.getTransferRateOctet().toString());
                            // Runs after the animation copied its angle, so it only sets
                            // targetAngle again for later calls.
                            formatSpeed(dMbs1);
                            getBinding().badgeImage.startAnimation(rotateAnimation);
                            // Starting the upload here puts the two phases in strict order, one
                            // after the other.
                            UploadTask uploadTask = new UploadTask();
                            uploadTask.execute();
                        }
                    });
                }

                @Override
                public void onError(SpeedTestError speedError, String errorMessage) {
                    stopFailedTest(this, errorMessage);
                }
            });
            // Download progress and completion drive the callbacks above; any failure goes through
            // onError to stopFailedTest.
            getSpeedTester().startDownload("http://ipv4.ikoula.testdebit.info/1M.iso");
            return null;
        }
    }
}
