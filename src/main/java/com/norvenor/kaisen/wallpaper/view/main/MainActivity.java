package com.norvenor.kaisen.wallpaper.view.main;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvenor.kaisen.wallpaper.R;
import com.norvenor.kaisen.wallpaper.util.SharedPreferenceUtil;
import com.norvenor.kaisen.wallpaper.view.main.fragment.SettingFragment;

/**
 * The launcher: applies the stored display mode and shows the settings screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyStoredTheme(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, SettingFragment.newInstance()).commit();
        }
    }

    /**
     * Every screen calls this before super.onCreate, so it opens under the stored display mode.
     */
    public static void applyStoredTheme(Activity activity) {
        boolean isDarkMode = SharedPreferenceUtil.getInstance().getBoolean("theme_dark");
        activity.setTheme(isDarkMode ? R.style.Theme_AppCompat_NoActionBar : R.style.Theme_AppCompat_Light_NoActionBar);
    }
}
