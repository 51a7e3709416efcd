package com.norvenor.kaisen.wallpaper;

import android.app.Application;

import com.norvenor.kaisen.wallpaper.config.ConfigManager;
import com.norvenor.kaisen.wallpaper.util.SharedPreferenceUtil;

/**
 * Sets up the app's preferences and its bundled config when the app starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
        ConfigManager.init(this);
    }
}
