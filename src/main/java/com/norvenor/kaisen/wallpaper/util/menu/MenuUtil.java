/*
 * Runs the settings menu actions against the Context the instance was built with. Most actions
 * start an activity from an Intent: store pages, a mail draft, a share chooser or a URL. URLs come
 * from string resources or from ConfigManager, which must already be initialised. Premium buys
 * through Billing and records "vip" in SharedPreferenceUtil.
 */
package com.norvenor.kaisen.wallpaper.util.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import billing.Billing;

import com.norvenor.kaisen.wallpaper.R;
import com.norvenor.kaisen.wallpaper.config.ConfigManager;
import com.norvenor.kaisen.wallpaper.config.moreapp.MoreApp;
import com.norvenor.kaisen.wallpaper.util.SharedPreferenceUtil;

import java.util.List;

/**
 * The settings screen's menu actions, run on the Context handed to getInstance.
 */
public class MenuUtil {

    /**
     * The product id sent to Billing.buy.
     */
    private static final String PREMIUM = "premium";
    /**
     * The market: scheme opens the store app. The https prefix below is used for shared text,
     * which is a plain link.
     */
    private static final String STORE_PAGE = "market://details?id=";
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";
    private final Context mContext;

    private MenuUtil(Context context) {
        mContext = context;
    }

    /**
     * Builds a new instance on every call, each holding the context it was given.
     */
    public static MenuUtil getInstance(Context context) {
        return new MenuUtil(context);
    }

    /**
     * Buys premium from the store; once paid, "vip" is stored and the premium row hides.
     */
    public void goToPremium(Context context) {
        // Only a successful purchase stores "vip". Otherwise the toast is shown on the context
        // passed here, not on mContext.
        if (Billing.buy(PREMIUM)) {
            SharedPreferenceUtil.getInstance().putBoolean("vip", true);
        } else {
            Toast.makeText(context, R.string.premium_unpaid, Toast.LENGTH_SHORT).show();
        }
    }

    public void moreApp() {
        final List<MoreApp> apps = ConfigManager.getInstance().getMoreApp();
        // Names are copied in list order, so the dialog's `which` indexes the same MoreApp; for
        // example, which = 1 opens the market page for the second app's package.
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).getName();
        }
        new AlertDialog.Builder(mContext).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                view(STORE_PAGE + apps.get(which).getPackageName());
            }
        }).show();
    }

    public void feedback() {
        // ACTION_SENDTO with a mailto: URI; the address comes from string resources.
        mContext.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mContext.getString(R.string.feedback_email))));
    }

    public void rate() {
        view(STORE_PAGE + mContext.getPackageName());
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, STORE_LINK + mContext.getPackageName());
        // A null title gives the chooser no custom heading.
        mContext.startActivity(Intent.createChooser(intent, null));
    }

    public void privacyPolicy() {
        view(mContext.getString(R.string.privacy_policy_url));
    }

    public void disclaimer(Activity activity) {
        // Uses the activity passed in, not mContext.
        new AlertDialog.Builder(activity).setMessage(R.string.disclaimer).setPositiveButton(android.R.string.ok, null).show();
    }

    public void fb() {
        // The fanpage URL is read from the current config when the row is tapped; shopping() does
        // the same with the shop URL.
        view(ConfigManager.getInstance().getFanpage().getUrl());
    }

    public void shopping() {
        view(ConfigManager.getInstance().getShopping().getUrl());
    }

    private void view(String uri) {
        // startActivity throws ActivityNotFoundException if no app handles the URI.
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
