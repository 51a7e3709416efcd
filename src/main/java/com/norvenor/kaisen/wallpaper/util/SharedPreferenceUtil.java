/*
 * Wraps one SharedPreferences file behind a static instance. App sets it up at startup, and the
 * rest of the app reads and writes booleans through getInstance.
 */
package com.norvenor.kaisen.wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. init runs once when the app starts.
 */
public class SharedPreferenceUtil {

    /**
     * Stays null until init runs, so getInstance returns null before that.
     */
    private static SharedPreferenceUtil sInstance;
    private final SharedPreferences mPreferences;

    private SharedPreferenceUtil(Context context) {
        // The file is named after the package and opened in private mode.
        mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        sInstance = new SharedPreferenceUtil(context);
    }

    public static SharedPreferenceUtil getInstance() {
        return sInstance;
    }

    public boolean getBoolean(String key) {
        // A key that was never stored reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values right away and writes to disk in the background, so
        // a read straight afterwards sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
