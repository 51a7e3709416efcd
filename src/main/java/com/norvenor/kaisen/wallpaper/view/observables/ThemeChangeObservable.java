package com.norvenor.kaisen.wallpaper.view.observables;

import android.database.DataSetObservable;

/**
 * Tells its observers that the display mode changed.
 */
public class ThemeChangeObservable extends DataSetObservable {

    private static final ThemeChangeObservable sInstance = new ThemeChangeObservable();

    public static ThemeChangeObservable getInstance() {
        return sInstance;
    }
}
