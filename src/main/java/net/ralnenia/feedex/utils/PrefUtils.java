/*
 * Reads and writes the app's settings and flags in the default SharedPreferences of the
 * application context. Each getter and setter fetches that preferences object anew through prefs()
 * and touches one key, so callers share state only through the key names they pass.
 */
package net.ralnenia.feedex.utils;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.brinozo.app.RobotoApplication;

/**
 * The app's settings and flags, kept in the default SharedPreferences (where the settings screen
 * writes them).
 */
public class PrefUtils {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long ONE_DAY_L = 24L * 60 * 60 * 1000;

    /**
     * RobotoApplication must have its context ready before any method here runs.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RobotoApplication.getContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * As with any SharedPreferences getter, reading a key that was stored with another type throws
     * ClassCastException.
     */
    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() changes the in-memory value at once and writes to disk later, so a read right
        // after this call already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * SharedPreferences holds listeners only weakly, so the caller must keep its own reference or
     * callbacks stop.
     */
    public static void registerOnPrefChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs().registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterOnPrefChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
