/*
 * Runs a timed security-check screen. A scanning line sweeps, five rows turn to a correct sign in
 * turn, then a closing animation leads to NetworkProtectActivity. One random value from onCreate
 * sets the scanner's repeat count. Raised by one, the same value scales every row delay, so the
 * last row lands after about 2.2, 4.4 or 6.6 seconds. That last step stops the scanner and calls
 * playExitAnimation, which swaps the layout, plays the done sign and finishes this activity.
 * ThemeStyler.iconsTinted is true while the screen is open and cleared on back.
 */
package com.dortenia.surevpn.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenia.surevpn.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import app.databinding.ConnectingBinding;

import app.ui.ThemeStyler;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import utils.StatusMessage;

import androidx.databinding.DataBindingUtil;

public class SecurityCheckActivity extends AppCompatActivity {

    public ImageView backButton;

    /**
     * Only the length is read: with 3 entries, nextInt returns 0, 1 or 2.
     */
    public int[] repeatChoices = {0, 1, 2};
    public int delayMultiplier;
    public TextView titleView;
    public ObjectAnimator animator;

    public AnimatedVectorDrawableCompat animatedSignDrawable;
    public Activity activity;
    public AnimatedVectorDrawable vectorDrawable;
    public ConnectingBinding binding;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Undoes the iconsTinted flag that onCreate sets.
        ThemeStyler.iconsTinted = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        binding = DataBindingUtil.setContentView(this,R.layout.activity_security_check);

        ThemeStyler.iconsTinted = true;


        backButton = findViewById(R.id.back_btn);


        titleView = findViewById(R.id.all_title);
        titleView.setText("Security Check");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Random number of extra scanner sweeps; also scales the check-mark delays below
        delayMultiplier = new Random().nextInt(repeatChoices.length);

        try {

            binding.connectButton.setVisibility(View.VISIBLE);

            // The line moves to -535 and, in REVERSE mode, back again. Each pass takes 2000 ms and
            // there are 1 + repeat count passes, so a raw value of 1 gives up then down, 4000 ms
            // in all.
            animator = ObjectAnimator.ofFloat(binding.scanLine, "translationY", -535);
            animator.setDuration(2000);
            animator.setRepeatCount(delayMultiplier);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {


                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // The sweep starts 500 ms after onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (animator != null) {
                        animator.start();
                    } else {
                        playExitAnimation();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            StatusMessage statusMessage = new StatusMessage(this);

            binding.wifiSsid.setText(statusMessage.getMessage());

            // Maps 0, 1 and 2 to 1, 2 and 3, so no row delay is zero. The animator already took
            // the raw value as its repeat count. This runs inside the try after StatusMessage, so
            // it happens only if that step succeeds.
            if (delayMultiplier == 0) {
                delayMultiplier = 1;
            } else {
                delayMultiplier = delayMultiplier + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // With a multiplier of 2, the five rows flip at 2400, 3000, 3600, 4000 and 4400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.checkingSslCertificate.setImageResource(R.drawable.sign_correct);
            }
        }, 1200 * delayMultiplier);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.checkingNetworkReading.setImageResource(R.drawable.sign_correct);

            }
        }, 1500 * delayMultiplier);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.realtimeProtection.setImageResource(R.drawable.sign_correct);

            }
        }, 1800 * delayMultiplier);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.smartLockEnable.setImageResource(R.drawable.sign_correct);

            }
        }, 2000 * delayMultiplier);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.checkingDns.setImageResource(R.drawable.sign_correct);
                    // For raw 0, the sweep ends at 2500 ms and this runs at 2200 ms, so it is
                    // cancelled. For raw 2, the sweep ends at 6500 ms and this runs at 6600 ms, so
                    // it has already stopped.
                    if (animator.isRunning()) {
                        animator.cancel();

                    }
                    playExitAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2200 * delayMultiplier);

    }

    /**
     * Plays the zoom animation on the green sign. Its start hides the check list and its end opens
     * NetworkProtectActivity and finishes. Separately, 1200 ms later, it shows and starts the done
     * sign.
     */
    public final void playExitAnimation() {
        try {
            Animation zoomShrinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scal);
            if (zoomShrinkAnimation.hasStarted()) {
                zoomShrinkAnimation.cancel();
            }
            binding.greenSign.startAnimation(zoomShrinkAnimation);
            zoomShrinkAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.greenSign.setVisibility(View.VISIBLE);
                    binding.linearLayout1.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // This is the normal way forward. finish removes the check screen from the
                    // back stack.
                    startActivity(new Intent(activity, NetworkProtectActivity.class));
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.doneSign.setVisibility(View.VISIBLE);

                        Drawable drawable = binding.doneSign.getDrawable();
                        // The done sign's drawable may be either the compat or the platform
                        // animated vector type, so both are handled.
                        if (drawable instanceof AnimatedVectorDrawableCompat) {
                            animatedSignDrawable = (AnimatedVectorDrawableCompat) drawable;
                            animatedSignDrawable.start();
                        } else if (drawable instanceof AnimatedVectorDrawable) {
                            vectorDrawable = (AnimatedVectorDrawable) drawable;
                            vectorDrawable.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 1200);

        } catch (Exception e) {
            // If loading or starting the zoom fails, the screen skips straight to the next
            // activity.
            e.printStackTrace();
            startActivity(new Intent(activity, NetworkProtectActivity.class));
            finish();
        }
    }


}
