/*
 * Loads the app's JSON config into one static instance. init(Context) reads the bundled raw config
 * and hands the text to init(String), which parses it and replaces the instance. Each section
 * becomes an immutable model, or null when its key is absent. The more-app entries go into a list
 * that keeps their JSON order. Callers reach it through getInstance, which returns null until init
 * has run.
 */
package com.norvenor.kaisen.wallpaper.config;

import android.content.Context;

import com.norvenor.kaisen.wallpaper.R;
import com.norvenor.kaisen.wallpaper.config.fanpage.Fanpage;
import com.norvenor.kaisen.wallpaper.config.moreapp.MoreApp;
import com.norvenor.kaisen.wallpaper.config.shopping.ShopModel;
import com.norvenor.kaisen.wallpaper.config.update.UpdateModel;
import com.norvenor.kaisen.wallpaper.config.youtube.Youtube;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The app's config, read from the bundled res/raw/config.json when the app starts. A missing
 * section is null; a missing more-app list is empty.
 */
public class ConfigManager {

    /**
     * Each call to init replaces this instance, so code that reads it afterwards sees the newest
     * config.
     */
    private static ConfigManager sInstance;
    private final UpdateModel mUpdate;
    private final Fanpage mFanpage;
    private final Youtube mYoutube;
    private final ShopModel mShopping;
    private final List<MoreApp> mMoreApp = new ArrayList<>();

    private ConfigManager(JSONObject config) {
        JSONObject update = config.optJSONObject("update");
        // A section with no "enable" key still builds a model, because optBoolean gives false; in
        // the same way, a missing "url" gives "" from optString.
        mUpdate = update == null ? null : new UpdateModel(update.optBoolean("enable"));
        JSONObject fanpage = config.optJSONObject("fanpage");
        mFanpage = fanpage == null ? null : new Fanpage(fanpage.optBoolean("enable"), fanpage.optString("url"));
        JSONObject youtube = config.optJSONObject("youtube");
        mYoutube = youtube == null ? null : new Youtube(youtube.optBoolean("enable"));
        JSONObject shopping = config.optJSONObject("shopping");
        mShopping = shopping == null ? null : new ShopModel(shopping.optBoolean("enable"), shopping.optString("url"));
        // If "more_app" is absent or is not an array, the loop never runs and the list stays
        // empty.
        JSONArray moreApps = config.optJSONArray("more_app");
        for (int i = 0; moreApps != null && i < moreApps.length(); i++) {
            JSONObject app = moreApps.optJSONObject(i);
            mMoreApp.add(new MoreApp(app.optString("name"), app.optString("package")));
        }
    }

    public static void init(Context context) {
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // resource as a single token.
        Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.config), "UTF-8");
        init(scanner.useDelimiter("\\A").next());
        scanner.close();
    }

    /**
     * Parse errors come out as IllegalArgumentException, so a bad config stops startup instead of
     * leaving the old or a null instance in place.
     */
    public static void init(String json) {
        try {
            sInstance = new ConfigManager(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad config", e);
        }
    }

    public static ConfigManager getInstance() {
        return sInstance;
    }

    public UpdateModel getUpdate() {
        return mUpdate;
    }

    public Fanpage getFanpage() {
        return mFanpage;
    }

    public Youtube getYoutube() {
        return mYoutube;
    }

    public ShopModel getShopping() {
        return mShopping;
    }

    /**
     * Returns the field itself rather than a copy, in config order, so an index into it matches
     * the position of the app's name in a list built from it.
     */
    public List<MoreApp> getMoreApp() {
        return mMoreApp;
    }
}
