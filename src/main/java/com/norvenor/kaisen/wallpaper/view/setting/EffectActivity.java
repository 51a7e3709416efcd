/*
 * Shows a switch for the parallax preference and stores every change to it. The theme is applied
 * from the stored display mode before the view is inflated.
 */
package com.norvenor.kaisen.wallpaper.view.setting;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.norvenor.kaisen.wallpaper.R;
import com.norvenor.kaisen.wallpaper.util.SharedPreferenceUtil;
import com.norvenor.kaisen.wallpaper.view.main.MainActivity;

/**
 * Turns the wallpaper's parallax effect on and off, under the stored display mode.
 */
public class EffectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, or the layout inflates under the
        // default theme.
        MainActivity.applyStoredTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        Switch swtParallax = findViewById(R.id.swt_parallax);
        // A key that was never stored gives false, so the switch starts unchecked.
        swtParallax.setChecked(SharedPreferenceUtil.getInstance().getBoolean("parallax"));
        // The listener is attached after setChecked, so setting the starting state does not write
        // it back.
        swtParallax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtil.getInstance().putBoolean("parallax", isChecked);
            }
        });
    }
}
