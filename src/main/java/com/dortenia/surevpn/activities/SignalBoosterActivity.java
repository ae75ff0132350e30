/*
 * Runs a timed signal-booster screen. A frame-animated Wi-Fi icon plays, the status text is
 * filled, three rows turn to a correct sign in turn, then a closing animation leads to
 * NetworkBoosterActivity. A random multiplier of 1 to 3 scales every delay. ThemeStyler.textTinted
 * is true while the screen is open and is cleared on back or when moving on. The last step does
 * nothing if the activity is already finishing.
 */
package com.dortenia.surevpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.AnimationDrawable;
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

import app.databinding.ActivitySignalBoosterBinding;

import app.ui.ThemeStyler;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import utils.StatusMessage;

import androidx.databinding.DataBindingUtil;

public class SignalBoosterActivity extends AppCompatActivity {
    public ActivitySignalBoosterBinding binding;

    public ImageView backButton;
    public int delayMultiplier;
    public TextView titleView;
    /**
     * Only the length is read: nextInt(3) gives 0, 1 or 2.
     */
    public int[] repeatChoices = {0, 1, 2};

    public AnimationDrawable signalAnimation;
    public Activity activity;


    public AnimatedVectorDrawableCompat animatedSignDrawable;
    public AnimatedVectorDrawable vectorDrawable;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ThemeStyler.textTinted = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_signal_booster);

        activity = this;
        ThemeStyler.textTinted = true;



        backButton = findViewById(R.id.back_btn);


        titleView = findViewById(R.id.all_title);
        titleView.setText("Signal Booster");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        delayMultiplier = new Random().nextInt(repeatChoices.length);

        binding.wifiImage.setImageResource(R.drawable.animation_wifi);
        // The cast requires animation_wifi to be a frame animation. Any other drawable type throws
        // here in onCreate.
        signalAnimation = (AnimationDrawable) binding.wifiImage.getDrawable();


        StatusMessage statusMessage = new StatusMessage(this);

        binding.statusText.setText(statusMessage.getMessage());


        // Maps 0, 1 and 2 to 1, 2 and 3. No try surrounds it, so it always runs. With 3, the rows
        // flip at 3600, 5400 and 6600 ms.
        if (delayMultiplier == 0) {
            delayMultiplier = 1;
        } else {
            delayMultiplier = delayMultiplier + 1;
        }


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.firstCheckIcon.setImageResource(R.drawable.sign_correct);
            }
        }, 1200 * delayMultiplier);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.secondCheckIcon.setImageResource(R.drawable.sign_correct);
            }
        }, 1800 * delayMultiplier);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A user who has left by then is not taken on to the next screen.
                if (isFinishing()) {
                    return;
                }
                binding.thirdCheckIcon.setImageResource(R.drawable.sign_correct);
                // Stops the Wi-Fi frames before the closing animation replaces the layout.
                if (signalAnimation.isRunning()) {
                    signalAnimation.stop();

                }
                playExitAnimation();
            }
        }, 2200 * delayMultiplier);


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus, since hasFocus is not checked. signalAnimation
        // was set in onCreate, so it is non-null here.
        signalAnimation.start();
    }

    /**
     * Plays the zoom on doneLayout, whose start hides the rows. After the zoom, a 200 ms pause
     * leads to NetworkBoosterActivity. The done icon is shown and started 1200 ms after this call.
     */
    public final void playExitAnimation() {
        try {
            Animation zoomShrinkAnimation = AnimationUtils.loadAnimation(activity, R.anim.scal);
            binding.doneLayout.startAnimation(zoomShrinkAnimation);
            zoomShrinkAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.doneLayout.setVisibility(View.VISIBLE);
                    binding.linearLayout1.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(activity, NetworkBoosterActivity.class));
                            // This path skips onBackPressed, so the tint flag is cleared here as
                            // well.
                            ThemeStyler.textTinted = false;
                            finish();
                        }
                    }, 200);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.doneIcon.setVisibility(View.VISIBLE);
                    Drawable drawable = binding.doneIcon.getDrawable();
                    // The done icon's drawable may be either the compat or the platform animated
                    // vector type, so both are handled.
                    if (drawable instanceof AnimatedVectorDrawableCompat) {
                        animatedSignDrawable = (AnimatedVectorDrawableCompat) drawable;
                        animatedSignDrawable.start();
                    } else if (drawable instanceof AnimatedVectorDrawable) {
                        vectorDrawable = (AnimatedVectorDrawable) drawable;
                        vectorDrawable.start();
                    }
                }
            }, 1200);

        } catch (Exception e) {
            // If loading or starting the zoom fails, the screen goes straight to
            // NetworkBoosterActivity and finishes.
            e.printStackTrace();
            startActivity(new Intent(activity, NetworkBoosterActivity.class));
            finish();
        }
    }

}
