/*
 * Passes the tag and message straight to Log.i at info level.
 */
package com.norvenor.kaisen.wallpaper.util;

import android.util.Log;

public class LogDebug {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
