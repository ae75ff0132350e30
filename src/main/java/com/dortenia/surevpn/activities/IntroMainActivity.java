/*
 * Shows the onboarding pager with its tab strip, a policy sentence whose two phrases open a link
 * in a browser, and an accept button. Tapping accept starts MainActivity, stores "firstTime" as
 * true in the default shared preferences and finishes this screen. While the pager moves, its
 * scroll listener writes the current page index into a text view.
 */
package com.dortenia.surevpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.dortenia.surevpn.R;

import adapters.IntroPagerAdapter;

import app.databinding.OnboardingPagerBinding;

import app.config.ConfigStore;

@SuppressWarnings("WeakerAccess")
public class IntroMainActivity extends AppCompatActivity {

  public OnboardingPagerBinding binding;
  public SharedPreferences preferences;
  public boolean useDefaultRoute;
  public Activity activity;
  /**
   * Built in onCreate and read in onStart, so onStart relies on onCreate having run first.
   */
  public ConfigStore config;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    activity = this;
    binding = DataBindingUtil.setContentView(this, R.layout.activity_intro_main);
    preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    config = new ConfigStore(activity);

    IntroPagerAdapter mSectionsPagerAdapter =
        new IntroPagerAdapter(getSupportFragmentManager());

    binding.viewPager.setAdapter(mSectionsPagerAdapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    // The preference write and finish() happen after startActivity, so MainActivity is already on
    // its way when this screen leaves the back stack.
    binding.acceptContinueButton.setOnClickListener(v -> {

      Intent intent = useDefaultRoute ? new Intent(activity, MainActivity.class)
          : new Intent(activity, MainActivity.class);
      startActivity(intent);

      SharedPreferences.Editor editor = preferences.edit();
      // apply() saves in the background, so the value can still be pending while MainActivity
      // opens.
      editor.putBoolean("firstTime", true);
      editor.apply();
      finish();
    });


    // The span offsets below are fixed character positions in this exact sentence. Any change to
    // its wording needs new offsets.
    SpannableString policyText = new SpannableString(
        "By Proceeding you agree with Terms Of Service and Privacy Policy"
    );

    // updateDrawState turns off the span's own underline. The separate UnderlineSpan set at the
    // same range draws it instead.
    ClickableSpan terms = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        Uri uri = Uri.parse(getResources().getString(R.string.privacy_policy_link));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
      }
    };

    ClickableSpan privacy = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        Uri uri = Uri.parse(getResources().getString(R.string.privacy_policy_link));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
      }
    };

    // "By Proceeding you agree with " is 29 characters long, so "Terms Of Service" (16 characters)
    // covers positions 29 to 45.
    policyText.setSpan(terms, 29, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    UnderlineSpan textTerms = new UnderlineSpan();
    policyText.setSpan(textTerms, 29, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // After " and " (45 to 50), "Privacy Policy" (14 characters) covers 50 to 64, which is also
    // the full length of the text.
    policyText.setSpan(privacy, 50, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    UnderlineSpan textPrivacy = new UnderlineSpan();

    policyText.setSpan(textPrivacy, 50, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    binding.textPolicy.setText(policyText);
    binding.textPolicy
        .setLinkTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent highlight
    // stops a coloured block from showing on press.
    binding.textPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    binding.textPolicy.setHighlightColor(Color.TRANSPARENT);

    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
        Log.w("TAGPageChange", "onPageScrollStateChanged: " + state);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left edge, so mid-swipe between the first and second page
        // this still shows "0".
        binding.firstPageText.setText(String.valueOf(position));
      }

      @Override
      public void onPageSelected(int position) {

        binding.viewPager.setCurrentItem(position);
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();

    // The subscription flag is only read when the ads_switch resource is true. It is written by
    // MainActivity's billing check.
    if (getResources().getBoolean(R.bool.ads_switch)) {
      boolean allSubscription = config.getBoolean("Config.all_subscription");

    }
  }
}
