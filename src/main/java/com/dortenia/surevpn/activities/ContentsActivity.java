/*
 * Drives a VPN main screen: it shows the Hydra SDK's VPN state in the connect button, the status
 * texts, a blinking ripple and an ongoing notification, runs a connection-time counter, and routes
 * drawer items to feature screens, often behind an interstitial ad. A press of the connect button
 * goes through toggleConnection. It asks the subclass whether the VPN is up and then either opens
 * the disconnect dialog or arms the serviceReady and startPending flags and binds the connection
 * service, whose binding callback builds notification id 2. refreshVpnState, run once and then
 * every 10 seconds while polling is on, maps each SDK state onto the views. Its CONNECTED case
 * hands over to handleConnectedState, which starts the self-reposting timerRunnable. The timer
 * runs only while the "AdCounts" setting is 0, which CONNECTED writes and IDLE replaces with 1.
 * onStop and onDestroy save timerRunning and startTime to the "pref" preferences, and onStart
 * reads them back on a fresh start.
 */
package com.dortenia.surevpn.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dortenia.surevpn.NotificationConnectionService;
import com.dortenia.surevpn.NotificationService;
import com.dortenia.surevpn.R;

import androidx.core.app.NotificationCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ThemeStyler;

import app.databinding.DisconnectDialogBinding;

import o3.AdDisplayHelper;
import o3.AdResultCallback;
import app.config.ConfigStore;
import o3.SpeedFormatter;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBindingUtil;

/**
 * Subclasses supply the VPN work itself: stopping, checking the connection, server info, the extra
 * periodic status refresh, and what starts once a connect press is accepted.
 */
public abstract class ContentsActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    public static FirebaseAnalytics firebaseAnalytics;
    public NotificationCompat.Builder notificationBuilder;
    public AlertDialog disconnectDialog;
    public NotificationManager notificationManager;

    @BindView(R.id.connection_status_image)
    public ImageView i_connection_status_image;
    @BindView(R.id.connection_status)
    public TextView t_connection_status;
    @BindView(R.id.action_purchase)
    public ImageView action_purchase;
    @BindView(R.id.action_glob)
    public ImageView action_glob;

    @BindView(R.id.toggle_menu)
    public ImageView toggle_menu;
    @BindView(R.id.title_menu)
    public TextView title_menu;
    @BindView(R.id.txt_1)
    public TextView txt_1;
    @BindView(R.id.vpn_location)
    public RelativeLayout vpn_location;
    @BindView(R.id.speed_test)
    public LinearLayout speed_test;
    @BindView(R.id.rotate_bee)
    public GifImageView rotate_bee;
    @BindView(R.id.txt_status1)
    public TextView txt_status1;
    @BindView(R.id.con_line)
    public TextView con_line;
    @BindView(R.id.free_server)
    public TextView free_server;
    @BindView(R.id.check_ip)
    public LinearLayout check_ip;
    @BindView(R.id.network_protector)
    public LinearLayout network_protector;
    @BindView(R.id.network_booster)
    public LinearLayout network_booster;
    @BindView(R.id.serverConnect)
    public ImageView serverConnect;

    @BindView(R.id.tImage)
    public ImageView tImageView;

    @BindView(R.id.connect_btn)
    public ImageView connectButton;

    @BindView(R.id.tv_timer)
    public TextView timerTextView;

    @BindView(R.id.flag_name)
    public TextView flagName;

    @BindView(R.id.flag_image)
    public ImageView imgFlag;

    @BindView(R.id.progress_bar_new)
    public ProgressBar progress_bar;

    @BindView(R.id.connection_state)
    public TextView connectionStateTextView;

    /**
     * Set to "Connect" or "Disconnect" by toggleConnection, according to which way the press went.
     */
    public String connectAction;
    /**
     * True only between a tap on the location row and the next connect-button press, which sets it
     * back to false.
     */
    public boolean serverSelecting;
    /**
     * Saved under "timerRunning" in onStop and onDestroy. On a fresh start, onStart reads it back
     * to decide whether to resume the counter.
     */
    public boolean timerRunning;
    /**
     * Set on a connect press and cleared by the first handleConnectedState that sees "AdCounts" at
     * 0. That single pass restarts startTime and shows the disconnect-slot ad.
     */
    public boolean startPending;
    /**
     * Marks a connect press not yet handled in handleConnectedState. That method clears it at the
     * end of its first pass, so later passes only re-post the timer.
     */
    public boolean serviceReady;

    public Activity activity;
    public InterstitialAd disconnectAd;
    public InterstitialAd speedTestAd;
    public InterstitialAd themeAd;
    public InterstitialAd securityAd;
    public InterstitialAd boosterAd;
    public InterstitialAd checkIpAd;
    public InterstitialAd resumeAd;
    /**
     * The "start" preference file. Its "switch" value of "on" makes onCreate start a connection by
     * itself.
     */
    public SharedPreferences startPrefs;

    public NavigationView navigationView;
    public RelativeLayout navBackground;
    public LinearLayout navSpeedTest;
    public LinearLayout navNetworkProtector;
    public LinearLayout navCheckIp;
    public LinearLayout navNetworkBooster;
    public LinearLayout navLightDark;
    public LinearLayout navPurchase;
    public LinearLayout navRateUs;
    public LinearLayout navHelpUs;
    public LinearLayout navSettings;
    public LinearLayout navFaq;
    public TextView navTitle1;
    public TextView navTitle2;
    public TextView navTitle3;
    public TextView navTitle4;
    public TextView navTitle5;
    public TextView navTitle6;
    public TextView navTitle7;
    public TextView navTitle8;
    public TextView navTitle9;
    public ImageView navIcon1;
    public ImageView navIcon2;
    public ImageView navIcon3;
    public ImageView navIcon4;

    /**
     * Runs the ripple blink chain. It is created in onCreate, so applyRippleBackground and the
     * lifecycle removals depend on onCreate having run first.
     */
    public Handler animHandler;
    /**
     * Holds only the runnable from the latest applyRippleBackground call, and removeCallbacks
     * calls target that one.
     */
    public Runnable rippleRunnable;
    /**
     * A 15-second-per-turn spin for rotate_bee, started when a connection is confirmed and
     * cancelled on disconnect or on the forced stop.
     */
    public RotateAnimation rotateAnimation;
    public RotateAnimation connectAnimation;
    public RotateAnimation imageAnimation;
    /**
     * While true, the next CONNECTED pass through updateConnectButton stamps the notification
     * chronometer. The disconnect dialog sets it back to true.
     */
    public boolean firstConnected = true;
    /**
     * The name of the screen an ad was shown for. An ad callback opens its screen only when the
     * name it gets back matches this value, so a later tap on another item changes which callback
     * wins.
     */
    public String adTarget;

    /**
     * The last state the SDK reported through refreshVpnState. updateConnectButton and the
     * connecting-timer thread read it.
     */
    public VPNState vpnState;
    /**
     * Built anew on each showConnectionNotification. Other code checks it or notificationBuilder
     * for null before touching the notification.
     */
    public RemoteViews notificationView;
    public int connectAttempts = 0;
    /**
     * These no-argument handlers attach to the looper of the thread that builds the activity,
     * which for an Android activity is the main thread.
     */
    public Handler uiHandler = new Handler();

    public Handler timerHandler = new Handler();

    // Connection timer bookkeeping
    public long startTime = 0;
    /**
     * startTime is an elapsedRealtime stamp, which counts deep sleep too, endTime the span since
     * it, reminingTime the carried total of earlier spans, and totalTime their sum.
     */
    public long endTime = 0;
    public long reminingTime = 0;
    public long totalTime = 0;
    /**
     * Set only from notificationConn's callbacks and read before unbinding in onDestroy.
     */
    public boolean notificationServiceBound = false;

    /**
     * Holds app settings such as "AdCounts", "CountryDisplaySelect" and the latest speeds.
     */
    public ConfigStore prefs;

    /**
     * The last H, M and S values worked out by timerRunnable, without padding. The disconnect
     * dialog passes them to the detail screen and they stay null if the timer never ticked.
     */
    public String hoursText;
    public String minutesText;
    public String secondsText;
    public String countryName;
    public String downloadSpeed;
    public String uploadSpeed;

    /**
     * Becomes true only when connectionConn's connect callback arrives, not when bindService is
     * called.
     */
    public boolean connectionServiceBound = false;

    public NotificationService notificationService;
    public NotificationConnectionService connectionService;

    /**
     * 0 before any report, 1 after a connecting report and 2 after a connected one. Only onDestroy
     * reads it, to decide whether to stop a half-made connection.
     */
    public int vpnStateCode = 0;
    /**
     * Set in onPause so the following onStart skips restoring the saved timer and just clears the
     * flag.
     */
    public boolean resumedFromPause = false;

    public AdDisplayHelper adManager;

    /**
     * The "pref" preference file. onStart assigns it, and the disconnect dialog and the CONNECTED
     * case clear it. Clearing it also removes the "timerRunning" and "endTime" values that onStop
     * writes there.
     */
    public SharedPreferences sessionPrefs;

    /**
     * Starts the service so it can outlive this binding, then binds it. The notification is built
     * in connectionConn once the binder arrives, not here.
     */
    public final void bindConnectionService() {
        if (!connectionServiceBound) {
            Intent intent = new Intent(this, NotificationConnectionService.class);
            startService(intent);
            bindService(intent, connectionConn, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Sets a flag that only code outside this class reads. It is set once per connect press, on
     * the first confirmed connection.
     */
    public final void markDownloadRequested() {
        prefs.putBoolean("GetDownloadData", true);
    }

    /**
     * Needs connectionService to be set, so it is called from connectionConn after the binder is
     * stored. It first drops any earlier foreground notification id 2 and then rebuilds it from
     * scratch.
     */
    public final void showConnectionNotification() {
        connectionService.stopForeground(true);
        if (notificationManager != null) {
            notificationManager.cancel(2);
        }

        // Tapping the notification brings up MainActivity. FLAG_UPDATE_CURRENT reuses an existing
        // PendingIntent with request code 0 and updates its extras.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        // The custom layout gets the status and country texts here and later from updateSpeed,
        // refreshVpnState and the chronometer stamp in updateConnectButton.
        notificationView = new RemoteViews(getPackageName(), R.layout.noti_layout_sec);

        // Default status
        if (connectionStateTextView.getText().equals("Connected")) {
            notificationView.setTextViewText(R.id.tv_vpn_status, "VPN Connected");
        }

        // Get country name from prefs
        String countryDisplay = prefs.getString("CountryDisplaySelect");
        // "Best Choice" stands for automatic server choice and has no country name, so it is shown
        // as an empty string, giving "You are connected ".
        if (countryDisplay.equals("Best Choice")) {
            countryDisplay = "";
        }
        notificationView.setTextViewText(R.id.tv_vpn_connected_country, "You are connected " + countryDisplay);

        // Notification builder
        notificationBuilder = new NotificationCompat.Builder(activity, "wildVpnPremium");
        notificationBuilder.setSmallIcon(R.drawable.ic_premium_plan);
        notificationBuilder.setContentTitle("VPN Connecting...");
        notificationBuilder.setContentText("You are connected " + countryDisplay);
        notificationBuilder.setDefaults(0);
        notificationBuilder.setWhen(0L);
        notificationBuilder.setSound(null);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setContentIntent(pendingIntent);

        // Built before the title may switch to "VPN Connected" and before the ongoing flags. This
        // object is the one handed to startForeground.
        Notification notification = notificationBuilder.build();
        if (connectionStateTextView.getText().equals("Connected")) {
            notificationBuilder.setContentTitle("VPN Connected");
        }

        // Fetched after the first cancel above, so that cancel only runs when an earlier call had
        // already set the manager.
        notificationManager = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);

        // Creating a channel that already exists updates only some of its settings, so repeated
        // calls keep the first importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("wildVpnPremium",
                    "Wild Vpn", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setLightColor(Color.WHITE);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }

        // Both settings apply only to builds after this line. The startForeground call below uses
        // the earlier build, and the notify call right after it replaces the notification with
        // this fuller one under the same id 2.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setShowWhen(false);

        // Show notification
        connectionService.startForeground(2, notification);
        notificationManager.notify(2, notificationBuilder.build());

    }
    /**
     * Links the connection service's lifetime to the notification. Each new connection shows the
     * notification again and sets the bound flag.
     */
    public ServiceConnection connectionConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Get reference to the service from binder
            NotificationConnectionService.LocalBinder binder = (NotificationConnectionService.LocalBinder) service;
            // Binding is local, so the binder casts straight to the service's LocalBinder.
            connectionService = binder.getService();
            // Must come after connectionService is set, because showConnectionNotification calls
            // stopForeground and startForeground on it.
            showConnectionNotification();
            connectionServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            connectionServiceBound = false;
        }


    };

    /**
     * The whole dialog, including the view binding, sits in a try block. If inflation or binding
     * fails, the stack trace is printed and no dialog appears.
     */
    public void showDisconnectDialog() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            LayoutInflater dialogInflater = activity.getLayoutInflater();
            View dialogView = dialogInflater.inflate(R.layout.disconnect_dialog, null);
            dialog.setView(dialogView);
            DisconnectDialogBinding binding = DataBindingUtil.bind(dialogView);

            disconnectDialog = dialog.create();
            // A transparent window background lets the inflated layout's own shape show without
            // the default dialog frame.
            disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            binding.disconnectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared first, so the onStop that follows the new screen's start saves false
                    // and a later fresh start does not resume the counter.
                    timerRunning = false;

                    disconnectDialog.dismiss();
                    rotate_bee.setImageResource(R.drawable.white_round_btn);

                    rotate_bee.setVisibility(View.GONE);
                    connectionStateTextView.setTextColor(activity.getResources().getColor(R.color.black));
                    if (rotateAnimation != null) {
                        rotateAnimation.cancel();
                    }

                    // The subclass ends the session. The UI changes above run whether or not it
                    // succeeds, since nothing here waits for a result.
                    stopVpn();

                    // Uses the view's drawing cache to get a bitmap of the flag now shown, which
                    // is sent to the detail screen as a Parcelable extra.
                    imgFlag.buildDrawingCache();
                    Bitmap imageBitmap = imgFlag.getDrawingCache();

                    // Read before the country settings are reset below, so the detail screen gets
                    // the name of the server just left.
                    countryName = flagName.getText().toString();


                    // The next connection starts from automatic server choice with no flag.
                    prefs.putString("CountryDisplaySelect", "Best Choice");
                    prefs.putString("CountryFlagSelected", "");
                    // Re-arms the chronometer stamp for the next connection's notification.
                    firstConnected = true;
                    prefs.putBoolean("ServerDisconnectSuccess", true);

                    // Clearing this file also drops the saved "timerRunning" and "endTime".
                    // ServerClicked is then written back as false.
                    SharedPreferences.Editor editor = sessionPrefs.edit();
                    editor.clear();
                    editor.putBoolean("ServerClicked", false);
                    editor.apply();

                    // The extras carry the timer parts and speeds as they stand at the tap. They
                    // are null if the matching fields were never set.
                    startActivity(new Intent(activity, DetailActivity.class)
                            .putExtra("DetailHour", hoursText)
                            .putExtra("DetailMiniuts", minutesText)
                            .putExtra("DetailSecond", secondsText)
                            .putExtra("DetailImageLink", imageBitmap)
                            .putExtra("DetailCountryName", countryName)
                            .putExtra("DetailDownloadSpeed", downloadSpeed)
                            .putExtra("DetailUploadSpeed", uploadSpeed));
                }
            });


            // Cancel only closes the dialog and leaves the VPN and the timer as they were.
            binding.cancelButton.setOnClickListener(v -> disconnectDialog.dismiss());
            disconnectDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the main looper, so refreshRunnable and its view updates always run on the UI
     * thread.
     */
    public Handler mainUiHandler = new Handler(Looper.getMainLooper());
    /**
     * The duration is milliseconds per turn: 7000 while idle or paused and 4000 once connected, so
     * the ring spins faster when secure. The animation object is reused, so a new call restarts it
     * with the new speed.
     */
    public final void startConnectAnimation(int animationDuration) {
        connectAnimation.setDuration(animationDuration);
        connectAnimation.setRepeatCount(RotateAnimation.INFINITE);
        connectAnimation.setInterpolator(new LinearInterpolator());
        connectButton.startAnimation(connectAnimation);
    }
    /**
     * Goes from 360 to 0 degrees, a counter-clockwise spin, one turn every 8 seconds.
     */
    public final void startRotateAnimation() {
        imageAnimation.setDuration(8000);
        imageAnimation.setRepeatCount(RotateAnimation.INFINITE);
        imageAnimation.setInterpolator(new LinearInterpolator());
        tImageView.startAnimation(imageAnimation);
    }
    /**
     * setTint needs API 21, which explains the NewApi suppression.
     */
    @SuppressLint("NewApi")
    public final void applyRippleBackground() {
        // A three-frame blink on the connect button's layered background, stepping through
        // blinkStep 0, 1, 2 and back to 0.
        rippleRunnable = new Runnable() {
            @Override
            public void run() {
                // Re-posts before doing any work, so the chain keeps going every 500 ms until a
                // removeCallbacks call, even if a frame throws.
                animHandler.postDelayed(rippleRunnable, 500); // 0.5 sec delay
                // The layers of the button's current background, which a state change may replace.
                LayerDrawable layerDrawable = (LayerDrawable) serverConnect.getBackground();
                Drawable layer1 = layerDrawable.findDrawableByLayerId(R.id.shape);
                Drawable layer2 = layerDrawable.findDrawableByLayerId(R.id.shape_1);
                Drawable layer3 = layerDrawable.findDrawableByLayerId(R.id.shape_2);
                // Frame 0: all three rings are visible, with the two outer ones tinted orange.
                if (blinkStep == 0) {
                    blinkStep++;

                    layer1.setAlpha(255); // set alpha on drawable
                    layer2.setAlpha(255); // set alpha on drawable
                    layer3.setAlpha(255); // set alpha on drawable

                    layer1.setTint(getResources().getColor(R.color.orange_1));
                    layer2.setTint(getResources().getColor(R.color.orange_2));
                } else if (blinkStep == 1) {
                    blinkStep++;

                    layer1.setAlpha(0); // set alpha on drawable
                    layer2.setAlpha(255); // set alpha on drawable
                    layer3.setAlpha(255); // set alpha on drawable

                    layer1.setTint(getResources().getColor(R.color.transparent_color));
                    layer2.setTint(getResources().getColor(R.color.orange_2));
                } else if (blinkStep == 2) {
                    blinkStep = 0;

                    layer1.setAlpha(0); // set alpha on drawable
                    layer2.setAlpha(0); // set alpha on drawable
                    layer3.setAlpha(255); // set alpha on drawable

                    layer1.setTint(getResources().getColor(R.color.transparent_color));
                    layer2.setTint(getResources().getColor(R.color.transparent_color));
                } else {
                    // Only a blinkStep set outside 0 to 2 by other code reaches here. The frame
                    // changes nothing, but the next run is already queued.
                    return;
                }

                // The inner ring keeps the same tint in every frame.
                layer3.setTint(getResources().getColor(R.color.orange_3));
            }
        };

        // The first frame comes 200 ms after the press, then one frame every 500 ms.
        animHandler.postDelayed(rippleRunnable, 200); // start the blinking shortly after the press
    }

    /**
     * The ripple frame index, 0 to 2, kept across runs of rippleRunnable.
     */
    public int blinkStep = 0;
    
    public abstract void stopVpn();

    /**
     * Called only for IDLE and CONNECTED results, because the other cases of refreshVpnState
     * return early.
     */
    public void showConnectedText() {
        connectionStateTextView.setVisibility(View.VISIBLE);
    }

    public abstract void checkVpnConnected(Callback<Boolean> callback);

    /**
     * Sets the button, icon and status text for the current vpnState. The IDLE branch ends with
     * connectionService and notificationManager, which exist only once showConnectionNotification
     * has run. Before that, the exception is caught and printed.
     */
    public void updateConnectButton() {
        try {
            // IDLE shows the open-lock image on the orange ripple with the slow 7-second spin.
            if (vpnState == VPNState.IDLE) {
                connectButton.setVisibility(View.VISIBLE);
                connectButton.setImageResource(R.drawable.connect_circle_space);
                serverConnect.setImageResource(R.drawable.vpn_connect_unlock);
                serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_background));
                startConnectAnimation(7000);
                // Must follow setBackground, because it tints the layers of the background set
                // just above.
                resetRippleColors();
                t_connection_status.setText("NotSecure");
                i_connection_status_image.setImageResource(R.drawable.not_secure_vpn);
                connectionStateTextView.setTextColor(activity.getResources().getColor(R.color.black));

                // Takes the connection notification out of the foreground and removes it. Before
                // the service is bound, this throws and the catch below ends the method.
                connectionService.stopForeground(true);
                notificationManager.cancel(2);
            } else if (vpnState == VPNState.CONNECTING_VPN || vpnState == VPNState.CONNECTING_CREDENTIALS) {
                // Connecting shows the starting image but leaves the status text and animation as
                // they were. Other states, such as permission requests and pause, do not change
                // the button here.
                connectButton.setVisibility(View.VISIBLE);
                connectButton.setImageResource(R.drawable.starting_image);
                serverConnect.setImageResource(R.drawable.vpn_connect_unlock);
                serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_background));
            } else if (vpnState == VPNState.CONNECTED) {
                // Stops the orange blink before the background is swapped for the green ripple,
                // which the blink would otherwise keep recasting as a LayerDrawable.
                animHandler.removeCallbacks(rippleRunnable);
                connectButton.setVisibility(View.VISIBLE);
                connectButton.setImageResource(R.drawable.vpn_connected);
                serverConnect.setImageResource(R.drawable.vpin_connect_lock);
                serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_green));
                t_connection_status.setText("Secure");
                startConnectAnimation(4000);
                // The chronometer base is set once per connection, as soon as the notification
                // exists; the disconnect dialog sets firstConnected back to true.
                if (firstConnected && notificationView != null) {
                    firstConnected = false;
                    notificationView.setChronometer(R.id.chrono_meter, SystemClock.elapsedRealtime(), null, true);
                    notificationManager.notify(2, notificationBuilder.build());
                }
                i_connection_status_image.setImageResource(R.drawable.secure_vpn);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Needs serverConnect's background to be a LayerDrawable with layers shape, shape_1 and
     * shape_2. Otherwise the cast or a setTint call on a missing layer throws.
     */
    @SuppressLint("NewApi")
    public final void resetRippleColors() {
        // Leaves only the inner ring visible, the same frame shape as blink frame 2 but in plain
        // orange.
        LayerDrawable layerDrawable = (LayerDrawable) serverConnect.getBackground();
        Drawable layer1 = layerDrawable.findDrawableByLayerId(R.id.shape);
        Drawable layer2 = layerDrawable.findDrawableByLayerId(R.id.shape_1);
        Drawable layer3 = layerDrawable.findDrawableByLayerId(R.id.shape_2);

        // Outer layers transparent, inner layer orange
        layer1.setTint(getResources().getColor(R.color.transparent_color));  // id: shape
        layer2.setTint(getResources().getColor(R.color.transparent_color)); // id: shape_1
        layer3.setTint(getResources().getColor(R.color.orange) ); // id: shape_2
    }
    public abstract void fetchServerInfo(Callback<String> callback);

    public void logRemainingTraffic(RemainingTraffic remainingTraffic) {
        if (!remainingTraffic.isUnlimited()) {
            String usedDataSpeed = SpeedFormatter.formatMegabytes(remainingTraffic.getTrafficUsed()) + "Mb";
            String remainingDataSpeed = SpeedFormatter.formatMegabytes(remainingTraffic.getTrafficLimit()) + "Mb";

            String va = "updateRemainingTraffic: " + usedDataSpeed;
            String va_s = "updateRemainingTraffic_s: " + remainingDataSpeed;
        }
    }

    /**
     * up and down are passed to SpeedFormatter as they are, and the formatted text is saved as the
     * latest speeds whether or not a notification exists.
     */
    public void updateSpeed(long up, long down) {
        String uploadSpeed = SpeedFormatter.formatSpeed(up, false);
        String downloadSpeed = SpeedFormatter.formatSpeed(down, false);

        // Store the latest values
        prefs.putString("UploadSpeedLatest", uploadSpeed);
        prefs.putString("DownloadSpeedLatest", downloadSpeed);

        // The notification exists only once this screen has bound the connection service.
        if (notificationBuilder == null) {
            return;
        }
        // Reaches the builder only. The custom view's chronometer is stamped separately in
        // updateConnectButton.
        notificationBuilder.setUsesChronometer(true);
        // Compares the status text with the literal "Connected", so it depends on the text the
        // TextView holds at that moment.
        if (connectionStateTextView.getText().equals("Connected")) {
            notificationView.setTextViewText(R.id.tv_vpn_status, "VPN Connected");
            if (notificationBuilder != null) {
                notificationBuilder.setContentTitle("VPN Connected");
                notificationManager.notify(2, notificationBuilder.build());
            }
        }
    }

    /**
     * A background thread that counts connectAttempts every 300 ms for as long as vpnState stays
     * in a connecting state. The loop ends once refreshVpnState records any other state.
     */
    public void startConnectingTimer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (vpnState == VPNState.CONNECTING_VPN || vpnState == VPNState.CONNECTING_CREDENTIALS) {
                    connectAttempts++;

                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                    try {
                        // An interrupt only prints its trace and the loop keeps going. The thread
                        // ends only when the state changes.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Removes any pending refresh before posting, so at most one 10-second chain runs. Because
     * stopStatusRefresh also refreshes once, a start triggers two immediate refreshes.
     */
    public void startStatusRefresh() {
        stopStatusRefresh();
        mainUiHandler.post(refreshRunnable);
    }

    /**
     * Cancels polling but still reads the state once, so the screen reflects the SDK at the moment
     * it pauses.
     */
    public void stopStatusRefresh() {
        mainUiHandler.removeCallbacks(refreshRunnable);
        refreshVpnState();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the SDK for its state, stores it in vpnState and updates the views for it. It also
     * starts a server-info request whose result is not used here. An SDK failure is ignored, so
     * the screen keeps the last state it showed.
     */
    public void refreshVpnState() {
        HydraSdk.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(VPNState vpnStateResult) {
                vpnState = vpnStateResult;

                switch (vpnStateResult) {

                    // The timer fields are reset and "AdCounts" is set to 1, which stops
                    // timerRunnable's chain on its next tick and clears the carried time.
                    case IDLE:
                        // Reset UI for idle state
                        updateConnectButton();
                        progress_bar.setVisibility(View.GONE);
                        prefs.putInt("AdCounts", 1);
                        startTime = 0;
                        reminingTime = 0;
                        endTime = 0;
                        prefs.putBoolean("SharePreferenceVpnConnect", false);
                        connectButton.setEnabled(true);
                        connectionStateTextView.setText(R.string.disconnected);
                        timerTextView.setText("00:00:00");
                        break;

                    // All three connecting states share one display. The method returns early,
                    // skipping showConnectedText.
                    case CONNECTING_VPN:
                    case CONNECTING_PERMISSIONS:
                    case CONNECTING_CREDENTIALS:
                        // onDestroy reads this value as a sign that a connection was not finished
                        // and stops it.
                        vpnStateCode = 1;
                        updateConnectButton();
                        progress_bar.setVisibility(View.GONE);
                        connectionStateTextView.setText(R.string.connecting);
                        // The notification exists only once the connection service has bound.
                        if (notificationBuilder != null) {
                            notificationView.setTextViewText(R.id.tv_vpn_status, "VPN Connecting..");
                            notificationBuilder.setContentTitle("VPN Connecting..");
                        }
                        connectButton.setEnabled(true);
                        timerTextView.setText("00:00:00");
                        startConnectingTimer();
                        // Each connecting report starts another polling thread through
                        // startConnectingTimer.
                        return;

                    case CONNECTED:
                        // Not reset by later states, so it stays 2 until another report changes
                        // it.
                        vpnStateCode = 2;
                        updateConnectButton();
                        connectButton.setEnabled(true);
                        connectionStateTextView.setTextColor(activity.getResources().getColor(R.color.greenColor));
                        connectionStateTextView.setText(R.string.connected);
                        // A value of 0 lets timerRunnable tick and lets handleConnectedState post
                        // it.
                        prefs.putInt("AdCounts", 0);
                        prefs.putBoolean("SharePreferenceVpnConnect", true);

                        // ServerClicked marks a server switch. The timer base restarts at the
                        // moment this connection is confirmed, and the flag is cleared by wiping
                        // the "pref" file.
                        if (sessionPrefs.getBoolean("ServerClicked", false)) {

                            SharedPreferences.Editor editor = sessionPrefs.edit();
                            editor.clear();
                            editor.putBoolean("ServerClicked", false);
                            editor.apply();

                            startTime = SystemClock.elapsedRealtime();
                        }

                        // Decides whether this confirmation starts the timer fresh, resumes it or
                        // only re-posts it.
                        handleConnectedState();
                        timerTextView.setVisibility(View.VISIBLE);
                        break;

                    // PAUSED shows not-secure texts with the slow spin and returns without
                    // showConnectedText.
                    case PAUSED:
                        startConnectAnimation(7000);
                        t_connection_status.setText("NotSecure");
                        connectionStateTextView.setText(R.string.paused);
                        i_connection_status_image.setImageResource(R.drawable.not_secure_vpn);
                        return;

                    default:
                        return;
                }
                // Reached only from the IDLE and CONNECTED cases, since the others return.
                showConnectedText();
            }


            @Override
            public void failure(HydraException e) {
            }
        });

        fetchServerInfo(new Callback<String>() {
            @Override
            public void success(String serverLocationInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void failure(HydraException error) {
            }
        });
    }

    /**
     * Three paths. A pending splash flag is cleared and the resume ad is shown. A fresh connect
     * press, with serviceReady set, starts or re-bases the timer once. Anything else only re-posts
     * timerRunnable, which does nothing unless "AdCounts" is 0.
     */
    public void handleConnectedState() {
        // splashShown is static on ThemeStyler, so its value is shared across screens and is
        // cleared here after one use.
        if (ThemeStyler.splashShown) {
            ThemeStyler.splashShown = false;
            if (rotateAnimation != null) {
                rotate_bee.setVisibility(View.GONE);
                rotate_bee.setImageResource(R.drawable.circel_rotate);
                rotate_bee.startAnimation(rotateAnimation);

                // With the alternate theme on, no ads are shown, and the same check guards every
                // ad in this class.
                if (!ThemeStyler.themeChanged) {
                    adManager = new AdDisplayHelper(activity);
                    // The callback reloads resumeAd after it is shown, so the next use has a fresh
                    // ad.
                    adManager.showInterstitial("",  adName -> resumeAd.loadAd(new AdRequest.Builder().build()), resumeAd);
                }
            }
        }
        else {
            if (serviceReady) {
                // "AdCounts" is 0 only after a CONNECTED report and 1 after IDLE, so the timer
                // starts only for a confirmed connection.
                if (prefs.getInt("AdCounts") == 0) {
                    // Runs once per connect press: the timer base becomes now and the
                    // disconnect-slot interstitial is shown.
                    if (startPending) {
                        startPending = false;
                        startTime = SystemClock.elapsedRealtime();
                        markDownloadRequested();
                        if (!ThemeStyler.themeChanged) {
                            adManager = new AdDisplayHelper(activity);
                            adManager.showInterstitial("", adName -> disconnectAd.loadAd(new AdRequest.Builder().build()), disconnectAd);
                        }
                    }
                    // A zero delay only queues the first tick, and the runnable then keeps itself
                    // going every second.
                    timerHandler.postDelayed(timerRunnable, 0);
                    // Adds the last measured span to the carried time. IDLE sets both to 0, so
                    // after a plain disconnect this adds nothing.
                    reminingTime = reminingTime + endTime;
                }

                progress_bar.setVisibility(View.GONE);
                if (rotateAnimation != null) {
                    rotate_bee.setVisibility(View.GONE);
                    rotate_bee.setImageResource(R.drawable.circel_rotate);
                    rotate_bee.startAnimation(rotateAnimation);
                }

                // Cleared so that later CONNECTED reports in the 10-second polling go to the else
                // branch and only re-post the timer.
                serviceReady = false;
            }
            else {
                // If "AdCounts" is not 0, the posted runnable makes no change and does not
                // re-post.
                progress_bar.setVisibility(View.GONE);
                timerHandler.postDelayed(timerRunnable, 0);
            }
        }
    }

    /**
     * Shows elapsed connection time as HH:MM:SS, counting from startTime plus any carried
     * reminingTime. It re-posts itself a second later, one pending run at a time however often it
     * is queued, for as long as "AdCounts" stays 0. The IDLE branch of refreshVpnState writes 1,
     * which ends the chain on its next run.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Read on every tick, so writing 1 from another path stops the counter without
            // removing the callback.
            long timerStatus = prefs.getInt("AdCounts");

            if (timerStatus == 0) {
                // Both stamps come from elapsedRealtime, so the span keeps counting through deep
                // sleep and is not affected by wall-clock changes.
                endTime = SystemClock.elapsedRealtime() - startTime;
                totalTime = reminingTime + endTime;

                // Example: totalTime 3725000 ms gives 3725 s, then 62 min and 1 h. Taking
                // remainders gives 5 s and 2 min, shown as 01:02:05.
                int secs = (int) (totalTime / 1000);
                int mins = secs / 60;
                int hrs = mins / 60;
                secs = secs % 60;
                mins = mins % 60;
                // The fields keep raw numbers such as "5", and only the on-screen text is
                // zero-padded.
                hoursText = String.valueOf(hrs);
                minutesText = String.valueOf(mins);
                secondsText = String.valueOf(secs);

                // Hours have no upper limit, so past 99 hours the first field becomes three
                // digits.
                timerTextView.setText(String.format("%02d", hrs) + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs));

                // Removes every queued copy of itself before re-posting, so several posts from
                // handleConnectedState end up as one tick per second.
                timerHandler.removeCallbacks(this);
                timerHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Changes the label only when the ads_switch resource is true and the alternate theme is on.
     * onCreate calls it 3 seconds after start.
     */
    public final void updateVipLabel() {
        try {
            if (getResources().getBoolean(R.bool.ads_switch)) {
                if (ThemeStyler.themeChanged) {
                    free_server.setText("VIP Server");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Called after a drawer item opens its screen, so the drawer is shut when the user comes back.
     */
    public final void closeDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }


    /**
     * Like bindConnectionService, but for the notification service. The flag it checks is set only
     * once the binder arrives.
     */
    public final void bindNotificationService() {
        if (!notificationServiceBound) {
            Intent intent = new Intent(this, NotificationService.class);
            startService(intent);
            bindService(intent, notificationConn, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Only keeps the service reference and bound flag. Nothing else in this class reads
     * notificationService.
     */
    public ServiceConnection notificationConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Get reference to the service from binder
            NotificationService.LocalBinder binder = (NotificationService.LocalBinder) service;
            notificationService = binder.getService();
            notificationServiceBound = true;     
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            notificationServiceBound = false;
        }
    };

    /**
     * Reads the SDK state, runs the subclass's own refresh, and then re-posts itself on the main
     * looper every 10 seconds until stopStatusRefresh.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVpnState();
            refreshStatus();
            // Re-posting after the work means a throw in either refresh ends the polling chain.
            mainUiHandler.postDelayed(refreshRunnable, 10000); // Repeat every 10 seconds
        }
    };
    public abstract void refreshStatus();

    /**
     * Opens the store listing through the market scheme, and falls back to the web listing when no
     * app handles that scheme.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store page out of the back stack once it is left. NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own recents entry.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app: open the store page in the browser
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * A first back press with the drawer open only closes the drawer.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the drawer items set up in onCreate. The five feature items go through an
     * interstitial unless the alternate theme is on. The rest open their screen directly, and only
     * a handled item closes the drawer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_speed_test:
                adTarget = "ActivitySpeedTest";
                try {
                    if (!ThemeStyler.themeChanged) {
                        // Shows an ad on two taps out of three. With the count starting at 0, taps
                        // one and two raise it to 1 and 2 and show the ad, and tap three resets it
                        // to 0 and opens the speed test with no ad.
                        if (prefs.getInt("speed_test_ad_click") < 2) {
                            prefs.putInt("speed_test_ad_click", prefs.getInt("speed_test_ad_click") + 1);
                            adManager = new AdDisplayHelper(activity);
                            // The screen opens only from the callback, after the helper reports
                            // the ad for this target, and the ad is then reloaded for the next
                            // tap.
                            adManager.showInterstitial(adTarget, new AdResultCallback() {
                                @Override
                                public void onComplete(String adName) {
                                    // If another item was tapped since, adTarget has changed, this
                                    // callback opens nothing and its ad is not reloaded.
                                    if (adName.equals(adTarget)) {
                                        startActivity(new Intent(activity, SpeedTestActivity.class));
                                        speedTestAd.loadAd(new AdRequest.Builder().build());
                                    }
                                }
                            }, speedTestAd);
                        } else {
                            // The no-ad tap resets the counter, restarting the two-ads-then-skip
                            // cycle.
                            prefs.putInt("speed_test_ad_click", 0);
                            startActivity(new Intent(activity, SpeedTestActivity.class));
                        }
                    } else {
                        startActivity(new Intent(activity, SpeedTestActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nav_light_dark:
                adTarget = "ActivityLightDark";
                try {
                    if (!ThemeStyler.themeChanged) {
                        adManager = new AdDisplayHelper(activity);
                        adManager.showInterstitial(adTarget, new AdResultCallback() {
                            @Override
                            public void onComplete(String adName) {
                                if (adName.equals(adTarget)) {
                                    startActivity(new Intent(activity, ThemeChangeActivity.class));
                                    themeAd.loadAd(new AdRequest.Builder().build());
                                }
                            }
                        }, themeAd);
                    } else {
                        startActivity(new Intent(activity, ThemeChangeActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nav_network_protector:
                adTarget = "ActivitySecurityCheck";
                try {
                    if (!ThemeStyler.themeChanged) {
                        adManager = new AdDisplayHelper(activity);
                        adManager.showInterstitial(adTarget, new AdResultCallback() {
                            @Override
                            public void onComplete(String adName) {
                                if (adName.equals(adTarget)) {
                                    startActivity(new Intent(activity, SecurityCheckActivity.class));
                                    securityAd.loadAd(new AdRequest.Builder().build());
                                }
                            }
                        }, securityAd);
                    } else {
                        startActivity(new Intent(activity, SecurityCheckActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.nav_network_booster:
                adTarget = "ActivitySignalBoost";
                try {
                    if (!ThemeStyler.themeChanged) {
                        adManager = new AdDisplayHelper(activity);
                        adManager.showInterstitial(adTarget, new AdResultCallback() {
                            @Override
                            public void onComplete(String adName) {
                                if (adName.equals(adTarget)) {
                                    startActivity(new Intent(activity, SignalBoosterActivity.class));
                                    boosterAd.loadAd(new AdRequest.Builder().build());
                                }
                            }
                        }, boosterAd);
                    } else {
                        startActivity(new Intent(activity, SignalBoosterActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nav_check_ip:
                adTarget = "ActivityCheckIp";
                try {
                    if (!ThemeStyler.themeChanged) {
                        adManager = new AdDisplayHelper(activity);
                        adManager.showInterstitial(adTarget, new AdResultCallback() {
                            @Override
                            public void onComplete(String adName) {
                                if (adName.equals(adTarget)) {
                                    startActivity(new Intent(activity, CheckIpActivity.class));
                                    checkIpAd.loadAd(new AdRequest.Builder().build());
                                }
                            }
                        }, checkIpAd);
                    } else {
                        startActivity(new Intent(activity, CheckIpActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nav_select_purchase:
                startActivity(new Intent(this, PurchasesActivity.class));
                break;


            // A mailto intent sent through a chooser. If no mail app can take it, the exception is
            // swallowed and the drawer still closes.
            case R.id.nav_help_us:
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Improve");
                email.putExtra(Intent.EXTRA_TEXT, "");

                try {
                    startActivity(Intent.createChooser(email, "send mail"));
                } catch (Exception e) {

                }
                break;
            case R.id.nav_rate_us:
                rateApp();
                break;
            case R.id.nav_settings:
                startActivity(new Intent(this, AboutUs.class));
                break;

            case R.id.nav_select_faq:

                startActivity(new Intent(this, Faq.class));
                break;

            // Unknown views return early and leave the drawer open.
            default:
                return;
        }
        closeDrawer();
    }

    /**
     * Wired by ButterKnife.bind in onCreate, so the button works only after that call.
     */
    @OnClick(R.id.connect_btn)
    public void onConnectBtnClick(View v) {
        toggleConnection();
    }

    /**
     * Asks the subclass for the live connection state and then either confirms a disconnect or
     * starts a connection. Any synchronous exception is printed. An SDK failure shows its message
     * as a long toast.
     */
    public final void toggleConnection() {
        try {
            checkVpnConnected(new Callback<Boolean>() {
                @Override
                public void success(Boolean connected) {
                    if (connected) {
                        // Disconnect VPN
                        serverSelecting = false;
                        connectAction = "Disconnect";
                        showDisconnectDialog();

                    } else {
                        // Connect VPN
                        applyRippleBackground();
                        // Connect path: the blink starts at once, while the SDK state is still
                        // idle, and updateConnectButton stops it on CONNECTED.
                        progress_bar.setVisibility(View.GONE);
                        serverSelecting = false;
                        connectAction = "Connect";
                        // These two flags make the next CONNECTED handling restart the timer and
                        // show the disconnect-slot ad one time.
                        serviceReady = true;
                        timerRunning = true;
                        startPending = true;
                        // The notification appears when the binding callback arrives. Once the
                        // service is bound, later connects do not rebuild it here.
                        bindConnectionService();
                        // Shows other screens that the latest action was a connect, not a
                        // disconnect.
                        prefs.putBoolean("ServerDisconnectSuccess", false);
                        // Reads the state right away so the screen moves to connecting as soon as
                        // the SDK reports it.
                        refreshVpnState();
                        startTime = SystemClock.elapsedRealtime();
                        // The subclass hook runs last, after all state above is armed, so an early
                        // CONNECTED report finds serviceReady and startPending set.
                        onConnectStarted();
                    }

                }

                @Override
                public void failure(HydraException error) {
                    // Concatenation with "" turns a null message into the text "null" instead of
                    // passing null.
                    Toast.makeText(getApplicationContext(), "" + error.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public abstract void onConnectStarted();

    /**
     * Builds the screen in an order the later calls depend on. The layout comes before ButterKnife
     * binds its views, and the animations and animHandler are created before anything starts or
     * posts them. The drawer items are wired to this activity's onClick, ads are loaded, and an
     * automatic connect may start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activity = this;
        prefs = new ConfigStore(this);
        startPrefs = getSharedPreferences("start", Context.MODE_PRIVATE);
        // Needs the layout set above, because the @BindView fields and @OnClick handler are looked
        // up in it.
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        animHandler = new Handler();
        // Both spin animations pivot on the view's centre, given as 0.5 of its own width and
        // height.
        connectAnimation= new RotateAnimation(0f, +360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        imageAnimation= new RotateAnimation( 360f, 0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Must follow the creation of connectAnimation and imageAnimation, since both start
        // methods only configure and start existing objects.
        startConnectAnimation(7000);
        startRotateAnimation();
        rotateAnimation = new RotateAnimation(0f, +360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(15000);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);

        // Bound at creation and unbound in onDestroy.
        bindNotificationService();

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        toggle_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        // Makes sure the screen opens with the drawer shut. The menu button opens it from the left
        // edge.
        drawerLayout.closeDrawer(Gravity.LEFT);
        navigationView = findViewById(R.id.nav_view);
        // The drawer items live in the navigation header view, not in a menu, so they are looked
        // up in header 0.
        View headerView = navigationView.getHeaderView(0);

        navBackground = headerView.findViewById(R.id.nav_background);
        navSpeedTest = headerView.findViewById(R.id.nav_speed_test);
        navLightDark = headerView.findViewById(R.id.nav_light_dark);
        navNetworkBooster = headerView.findViewById(R.id.nav_network_booster);
        navNetworkProtector = headerView.findViewById(R.id.nav_network_protector);
        navCheckIp = headerView.findViewById(R.id.nav_check_ip);
        navPurchase = headerView.findViewById(R.id.nav_select_purchase);
        navHelpUs = headerView.findViewById(R.id.nav_help_us);
        navRateUs = headerView.findViewById(R.id.nav_rate_us);
        navSettings = headerView.findViewById(R.id.nav_settings);
        navFaq = headerView.findViewById(R.id.nav_select_faq);

        navTitle1 = headerView.findViewById(R.id.tt1);
        navTitle2 = headerView.findViewById(R.id.tt2);
        navTitle3 = headerView.findViewById(R.id.tt3);
        navTitle4 = headerView.findViewById(R.id.tt4);
        navTitle5 = headerView.findViewById(R.id.tt5);
        navTitle6 = headerView.findViewById(R.id.tt6);
        navTitle7 = headerView.findViewById(R.id.tt7);
        navTitle8 = headerView.findViewById(R.id.tt8);
        navTitle9 = headerView.findViewById(R.id.tt9);

        navIcon1 = headerView.findViewById(R.id.ic1);
        navIcon2 = headerView.findViewById(R.id.ic2);
        navIcon3 = headerView.findViewById(R.id.ic3);
        navIcon4 = headerView.findViewById(R.id.ic4);

        // All ten items share this activity's onClick, which dispatches on the view id.
        navSpeedTest.setOnClickListener(this);
        navLightDark.setOnClickListener(this);
        navNetworkProtector.setOnClickListener(this);
        navNetworkBooster.setOnClickListener(this);
        navCheckIp.setOnClickListener(this);
        navPurchase.setOnClickListener(this);
        navHelpUs.setOnClickListener(this);
        navRateUs.setOnClickListener(this);
        navSettings.setOnClickListener(this);
        navFaq.setOnClickListener(this);

        // Ads are set up only when the alternate theme is off and the ads_switch resource is true.
        // Otherwise every InterstitialAd field stays null.
        try {
            if (!ThemeStyler.themeChanged) {
                if (getResources().getBoolean(R.bool.ads_switch)) {
                    if (!ThemeStyler.themeChanged) {
                        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {
                            }
                        });

                        // Each slot gets its own unit id and starts loading now, so an ad may be
                        // ready by the time its drawer item is tapped.
                        disconnectAd = new InterstitialAd(this);
                        disconnectAd.setAdUnitId(getString(R.string.admob_intersitail));
                        disconnectAd.loadAd(new AdRequest.Builder().build());

                        speedTestAd = new InterstitialAd(this);
                        speedTestAd.setAdUnitId(getString(R.string.admob_intersitail1));
                        speedTestAd.loadAd(new AdRequest.Builder().build());

                        themeAd = new InterstitialAd(this);
                        themeAd.setAdUnitId(getString(R.string.admob_intersitail2));
                        themeAd.loadAd(new AdRequest.Builder().build());

                        securityAd = new InterstitialAd(this);
                        securityAd.setAdUnitId(getString(R.string.admob_intersitail3));
                        securityAd.loadAd(new AdRequest.Builder().build());

                        boosterAd = new InterstitialAd(this);
                        boosterAd.setAdUnitId(getString(R.string.admob_intersitail4));
                        boosterAd.loadAd(new AdRequest.Builder().build());

                        checkIpAd = new InterstitialAd(this);
                        checkIpAd.setAdUnitId(getString(R.string.admob_intersitail5));
                        checkIpAd.loadAd(new AdRequest.Builder().build());

                        resumeAd = new InterstitialAd(this);
                        resumeAd.setAdUnitId(getString(R.string.admob_intersitail6));
                        resumeAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        action_glob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, ServersActivity.class));
            }
        });
        action_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, PurchasesActivity.class));
            }
        });

        // A stored "on" starts a connection as soon as the screen is created, going through the
        // same path as a press.
        String switchState = startPrefs.getString("switch", null);
        if (switchState != null) {
            if (switchState.equals("on")) {
                toggleConnection();
            }
        }

        // Marks a server pick in progress before opening the server list.
        vpn_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverSelecting = true;
                adTarget = "ActivityServer";
                startActivity(new Intent(activity, ServersActivity.class));
            }
        });

        // Waits 3 seconds before updating the label, on a handler built on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateVipLabel();
            }
        }, 3000);

    }

    /**
     * Stops the ripple. If the last known state was connecting, it also stops the VPN and removes
     * the notification. Then it saves the timer state the same way onStop does, and unbinds the
     * services.
     */
    @Override
    public void onDestroy() {
        // Stops the blink so its runnable does not run against views of a destroyed screen.
        animHandler.removeCallbacks(rippleRunnable);
        // A connection that was still being set up is stopped rather than left running after the
        // screen goes.
        if (vpnStateCode == 1) {
            try {

                rotate_bee.setImageResource(R.drawable.white_round_btn);
                rotate_bee.setVisibility(View.GONE);
                connectionStateTextView.setTextColor(activity.getResources().getColor(R.color.black));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }

            try {
                stopVpn();
                notificationManager.cancel(2);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Writes the same two values as onStop, to the "pref" file that onStart and sessionPrefs
        // use.
        SharedPreferences sharedPref = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("timerRunning", timerRunning);
        // The key "endTime" holds startTime, an elapsedRealtime stamp, and onStart puts it back
        // into startTime.
        editor.putLong("endTime", startTime);
        editor.apply();

        // The services bound by this screen are let go with it.
        if (notificationServiceBound) {
            // Each unbind is guarded by its flag, because unbinding a connection that is not bound
            // throws IllegalArgumentException.
            unbindService(notificationConn);
        }
        if (connectionServiceBound) {
            unbindService(connectionConn);
        }
        super.onDestroy();
    }

    /**
     * Stops the 10-second polling and the blink while the screen is hidden. onResume restarts
     * polling only if the VPN is then connected.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Tells the next onStart that this is a return from pause, so it keeps the in-memory timer
        // instead of reading the saved one.
        resumedFromPause = true;
        stopStatusRefresh();
        animHandler.removeCallbacks(rippleRunnable);
    }

    /**
     * Reapplies the theme to the screen and drawer on every resume, so a theme change made on
     * another screen shows at once. Then it checks the live connection.
     */
    @Override
    public void onResume() {
        super.onResume();

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        ThemeStyler.applyDrawerTheme(new ConfigStore(activity), drawerLayout, toggle_menu, title_menu, txt_1, vpn_location, txt_status1, connectionStateTextView, timerTextView, t_connection_status, con_line, free_server);
        ThemeStyler.applyNavigationTheme(prefs, navigationView, navBackground, navTitle1, navTitle2, navTitle3, navTitle4, navTitle5, navTitle6, navTitle7, navTitle8, navTitle9);
        ThemeStyler.applyIconTint(activity, prefs, navIcon1, navIcon2, navIcon3, navIcon4);


        // introShown is a static one-shot flag. When set, the connection check is skipped once and
        // the flag cleared.
        if (ThemeStyler.introShown) {
            ThemeStyler.introShown = false;
            progress_bar.setVisibility(View.GONE);
        }
        else {
            // If the VPN is up, the counter is resumed through handleConnectedState and status
            // polling restarts.
            checkVpnConnected(new Callback<Boolean>() {
                @Override
                public void success(Boolean checkConnected) {
                    if (checkConnected) {
                        timerRunning = true;
                        handleConnectedState();
                        progress_bar.setVisibility(View.GONE);
                        // Polling runs only after a confirmed connection here. When not connected,
                        // the state is not polled.
                        startStatusRefresh();
                    }
                }

                @Override
                public void failure(HydraException error) {
                }
            });
        }
    }

    /**
     * On each start it first handles the splash flag and a pending server switch, which both stop
     * the VPN, then restores the saved timer on a fresh start. Any exception is printed and the
     * rest of the method is skipped.
     */
    @Override
    public void onStart() {
        super.onStart();

        try {
            // With the splash flag set, this start stops any running VPN and removes its
            // notification. The flag stays set for handleConnectedState to use.
            if (ThemeStyler.splashShown) {
                progress_bar.setVisibility(View.GONE);
                // Bound before stopVpn so the connection service and its notification exist. The
                // notification cancel below may still throw if the manager is not yet set, and the
                // inner catch handles that.
                bindConnectionService();
                try {

                    rotate_bee.setImageResource(R.drawable.white_round_btn);
                    rotate_bee.setVisibility(View.GONE);
                    connectionStateTextView.setTextColor(activity.getResources().getColor(R.color.black));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (rotateAnimation != null) {
                    rotateAnimation.cancel();
                }

                // The nested try keeps a failure in stopping the VPN from skipping the preference
                // restore below.
                try {
                    stopVpn();
                    notificationManager.cancel(2);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            // The same "pref" file that onStop writes, so sessionPrefs holds the saved timer
            // values.
            sessionPrefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
            // A pending server switch stops the current session first. The CONNECTED report for
            // the new server then resets startTime.
            if (sessionPrefs.getBoolean("ServerClicked", false)) {
                stopVpn();
            }

            // Only a start not preceded by onPause reads the saved timer, which in practice means
            // a new instance of the screen.
            if (!resumedFromPause) {
                // False when nothing was saved or the file was cleared by a disconnect or a server
                // switch.
                timerRunning = sessionPrefs.getBoolean("timerRunning", false);
                if (timerRunning) {
                    // The saved start is an elapsedRealtime stamp, matching timerRunnable's clock.
                    startTime = sessionPrefs.getLong("endTime", 0);
                    ThemeStyler.splashShown = false;
                    handleConnectedState();
                }
            } else {
                // After a pause the in-memory fields are still valid, so only the flag is cleared.
                resumedFromPause = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Saves the timer state each time the screen is hidden, so a new instance can resume the count
     * from the same base.
     */
    @Override
    public void onStop() {
        super.onStop();

        SharedPreferences sharedPref = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("timerRunning", timerRunning);

        // Saves the base stamp, not the elapsed span, under "endTime". A restored startTime keeps
        // counting from the original connect time.
        editor.putLong("endTime", startTime);

        editor.apply();
    }
}
