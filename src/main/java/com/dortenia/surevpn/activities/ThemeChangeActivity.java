/*
 * Shows a screen for choosing between default, dark and light themes, stored as an integer under
 * "select_theme_new" in ConfigStore. onCreate reads that value, sets the shared ThemeStyler icon
 * drawables and marks the current option. Each option's click handler stores a new value, sets the
 * AppCompat night mode and restarts the activity, so the next onCreate shows the new choice.
 */
package com.dortenia.surevpn.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenia.surevpn.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.databinding.ThemeChangeBinding;

import app.config.ConfigStore;

import androidx.databinding.DataBindingUtil;

import app.ui.ThemeStyler;

public class ThemeChangeActivity extends AppCompatActivity {

    public ThemeChangeBinding binding;
    public Activity activity;
    public TextView titleView;
    public ImageView backButton;
    public ConfigStore prefs;

    /**
     * Reads the static ThemeStyler.themeUnselectedIcon when it runs, so callers set that field
     * first; every click handler calls this to clear all three icons before marking one.
     */
    public final void setUnselectedIcons(CircleImageView icon1, CircleImageView icon2, CircleImageView icon3) {
        icon1.setImageResource(ThemeStyler.themeUnselectedIcon);
        icon2.setImageResource(ThemeStyler.themeUnselectedIcon);
        icon3.setImageResource(ThemeStyler.themeUnselectedIcon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_change);
        setContentView(binding.getRoot());
        prefs = new ConfigStore(activity);

        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.all_title);
        titleView.setText("Dark & Light");
        backButton.setOnClickListener(v -> onBackPressed());


        // Stored theme: 0 = default, 1 = dark, 2 = light; anything else falls back to 0
        if (prefs.getInt("select_theme_new")==1||prefs.getInt("select_theme_new")==2) {

            // A stored 1 picks the dark drawable pair and a stored 2 picks the light pair, and
            // only the matching icon is shown as selected.
            if(prefs.getInt("select_theme_new")==1){
                ThemeStyler.themeSelectedIcon = R.drawable.theme_select_dark;
                ThemeStyler.themeUnselectedIcon = R.drawable.theme_unselect_dark;
                binding.darkThemeIcon.setImageResource(ThemeStyler.themeSelectedIcon);
            }else{
                ThemeStyler.themeSelectedIcon = R.drawable.theme_select;
                ThemeStyler.themeUnselectedIcon = R.drawable.theme_unselect;
                binding.lightThemeIcon.setImageResource(ThemeStyler.themeSelectedIcon);
            }

        } else {
            // Writes 0 back so any unknown stored value becomes the default; for example, a stored
            // 5 is rewritten as 0 and the default icon is marked.
            prefs.putInt("select_theme_new", 0);
            ThemeStyler.themeSelectedIcon = R.drawable.theme_select;
            ThemeStyler.themeUnselectedIcon = R.drawable.theme_unselect;
            binding.defaultThemeIcon.setImageResource(ThemeStyler.themeSelectedIcon);
        }

        // Stores 0 and sets night mode off, then finish plus startActivity(getIntent()) restarts
        // this screen, and overridePendingTransition(0, 0) on both sides stops any animation; the
        // new onCreate then reads the stored value again.
        binding.defaultThemeOption.setOnClickListener(v -> {
            ThemeStyler.themeSelectedIcon = R.drawable.theme_select;
            ThemeStyler.themeUnselectedIcon = R.drawable.theme_unselect;
            setUnselectedIcons(binding.defaultThemeIcon, binding.darkThemeIcon, binding.lightThemeIcon);
            prefs.putInt("select_theme_new", 0);
            binding.defaultThemeIcon.setImageResource(ThemeStyler.themeSelectedIcon);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);

            // Sets the shared ratingShown flag after each theme choice, once the restart has been
            // requested.
            ThemeStyler.ratingShown = true;

        });


        // Sets the non-dark drawable pair before marking the dark icon, but the restarted onCreate
        // sees the stored 1 and switches to the dark pair.
        binding.darkThemeOption.setOnClickListener(v -> {
            ThemeStyler.themeSelectedIcon = R.drawable.theme_select;
            ThemeStyler.themeUnselectedIcon = R.drawable.theme_unselect;
            setUnselectedIcons(binding.defaultThemeIcon, binding.darkThemeIcon, binding.lightThemeIcon);
            prefs.putInt("select_theme_new", 1);
            binding.darkThemeIcon.setImageResource(ThemeStyler.themeSelectedIcon);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
            ThemeStyler.ratingShown = true;
        });




        // Unlike the other two handlers, this one leaves ThemeStyler's icon fields as they are, so
        // it uses whatever pair the last onCreate or click set.
        binding.lightThemeOption.setOnClickListener(v -> {
            setUnselectedIcons(binding.defaultThemeIcon, binding.darkThemeIcon, binding.lightThemeIcon);
            prefs.putInt("select_theme_new", 2);
            binding.lightThemeIcon.setImageResource(ThemeStyler.themeSelectedIcon);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
            ThemeStyler.ratingShown = true;

        });
    }
}
