/*
 * Applies one of two colour schemes, light or dark, to views the caller passes in, choosing by
 * reading the integer "select_theme_new" from ConfigStore on each call, where 1 selects dark and
 * any other value light. The methods only set resources and colours on the given views and keep no
 * state, while the class also exposes public static theme flags and icon ids.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dortenia.surevpn.R;

import app.config.ConfigStore;

/**
 * Handles tinting, backgrounds, and theme selection logic.
 */
public class ThemeStyler {

    /**
     * Mutable static flags defaulting to false or null; none of the methods in this class read or
     * write them.
     */
    public static boolean themeChanged;
    public static String currentTheme;
    public static boolean darkModeEnabled;
    public static boolean navTinted;
    public static boolean iconsTinted;
    public static boolean textTinted;
    public static boolean backgroundTinted;
    public static boolean splashShown;
    public static boolean introShown;
    public static boolean ratingShown;
    /**
     * Drawable ids for an unselected and a selected theme marker; being non-final, they can be
     * reassigned at run time.
     */
    public static int themeUnselectedIcon = R.drawable.theme_unselect;
    public static int themeSelectedIcon   = R.drawable.theme_select;

    /**
     * In dark mode the drawer gets the dark_mode colour, the white menu icon and
     * green_background2, and all eight text views get opaque white; otherwise it gets white, the
     * plain menu icon, green_background and opaque black text.
     */
    public static void applyDrawerTheme(
            ConfigStore prefs,
            @NonNull DrawerLayout drawer,
            @NonNull ImageView menuIcon,
            @NonNull TextView t1, @NonNull TextView t2,
            @NonNull RelativeLayout profileLayout,
            @NonNull TextView t3, @NonNull TextView t4, @NonNull TextView t5, @NonNull TextView t6,
            @NonNull TextView t7, @NonNull TextView t8) {

        String hex;
        if (prefs.getInt("select_theme_new") == 1) {
            menuIcon.setImageResource(R.drawable.menu_white);
            drawer.setBackgroundResource(R.color.dark_mode);
            profileLayout.setBackgroundResource(R.drawable.green_background2);
            hex = "#ffffff";
        } else {
            menuIcon.setImageResource(R.drawable.menu);
            drawer.setBackgroundResource(R.color.white);
            profileLayout.setBackgroundResource(R.drawable.green_background);
            hex = "#000000";
        }

        // parseColor turns the six-digit hex string into an ARGB int with full alpha, so "#ffffff"
        // gives 0xFFFFFFFF.
        int color = Color.parseColor(hex);
        t1.setTextColor(color);
        t2.setTextColor(color);
        t3.setTextColor(color);
        t4.setTextColor(color);
        t5.setTextColor(color);
        t6.setTextColor(color);
        t7.setTextColor(color);
        t8.setTextColor(color);
    }

    /**
     * Same rule as applyDrawerTheme: nav_back2 for dark or nav_back1 for light on both the
     * navigation view and its header, and white or black on all nine labels.
     */
    public static void applyNavigationTheme(
            ConfigStore prefs,
            @NonNull NavigationView nav,
            @NonNull RelativeLayout header,
            @NonNull TextView n1, @NonNull TextView n2, @NonNull TextView n3, @NonNull TextView n4,
            @NonNull TextView n5, @NonNull TextView n6, @NonNull TextView n7, @NonNull TextView n8,
            @NonNull TextView n9) {

        String hex;
        if (prefs.getInt("select_theme_new") == 1) {
            nav.setBackgroundResource(R.color.nav_back2);
            header.setBackgroundResource(R.color.nav_back2);
            hex = "#ffffff";
        } else {
            nav.setBackgroundResource(R.color.nav_back1);
            header.setBackgroundResource(R.color.nav_back1);
            hex = "#000000";
        }

        int color = Color.parseColor(hex);
        n1.setTextColor(color);
        n2.setTextColor(color);
        n3.setTextColor(color);
        n4.setTextColor(color);
        n5.setTextColor(color);
        n6.setTextColor(color);
        n7.setTextColor(color);
        n8.setTextColor(color);
        n9.setTextColor(color);
    }

    /**
     * Resolves ic_color2 in dark mode and ic_color otherwise through the activity, then applies it
     * with SRC_IN, which keeps each icon's alpha shape and replaces its colours with the tint.
     */
    public static void applyIconTint(
            Activity activity,
            ConfigStore prefs,
            @NonNull ImageView i1, @NonNull ImageView i2, @NonNull ImageView i3, @NonNull ImageView i4) {

        int colorRes;
        if (prefs.getInt("select_theme_new") == 1) {
            colorRes = R.color.ic_color2;
        } else {
            colorRes = R.color.ic_color;
        }

        int tint = ContextCompat.getColor(activity, colorRes);
        i1.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        i2.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        i3.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        i4.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
    }
}
