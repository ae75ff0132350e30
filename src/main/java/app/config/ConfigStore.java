/*
 * Typed read and write helpers over one private preferences file, which RegionAdapter fills with
 * the chosen country code. Each put uses apply, so the value is readable at once in this process
 * while the disk write finishes later.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file. A key that was never written reads as 0,
 * "" or false.
 */
public class ConfigStore {

    public final SharedPreferences prefs;

    public ConfigStore(Context context) {
        // Every instance opens the same file by name, so separate instances see one set of values.
        prefs = context.getSharedPreferences("config_store", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
