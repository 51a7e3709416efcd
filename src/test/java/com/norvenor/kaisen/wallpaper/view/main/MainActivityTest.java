/*
 * Robolectric tests that drive MainActivity's settings screen and check what each row stores,
 * shows or starts. start() builds the activity into the controller field, and the view, text,
 * checked, tap and started helpers all read from that controller's current activity. The expected
 * texts, packages and URIs come from the app's bundled strings and config.json, so changing those
 * resources means changing these tests. Tests that change the static theme observer or Billing's
 * paid flag put them back before they return.
 */
package com.norvenor.kaisen.wallpaper.view.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.norvenor.kaisen.wallpaper.R;
import com.norvenor.kaisen.wallpaper.config.ConfigManager;
import com.norvenor.kaisen.wallpaper.util.SharedPreferenceUtil;
import com.norvenor.kaisen.wallpaper.view.observables.ThemeChangeObservable;
import com.norvenor.kaisen.wallpaper.view.setting.EffectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Runs the settings screen from MainActivity and taps each of its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds the activity built by the latest start(). Helpers read it through controller.get(), so
     * they see whatever activity it holds now.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        // setup() moves the activity through create, start and resume, so the settings fragment is
        // attached before any lookup.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private <T extends View> T view(int id) {
        return controller.get().findViewById(id);
    }

    private String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    private boolean checked(int id) {
        return ((Checkable) view(id)).isChecked();
    }

    /**
     * Idling the main looper runs posted work, such as dialogs and fragment transactions, before
     * the test checks the result.
     */
    private void tap(int id) {
        view(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Uses the false default, so a key that was never written reads as false.
     */
    private boolean stored(String key) {
        return SharedPreferenceUtil.getInstance().getBoolean(key);
    }

    /**
     * Takes the next queued started Intent off the activity's shadow, so each call consumes one
     * Intent; it returns null when none is left.
     */
    private Intent started() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void opensSettingsScreen() {
        start();
        assertEquals("Version 1.0", text(R.id.tv_version));
        assertEquals("On", text(R.id.tv_audio_mode));
        // These defaults hold with empty preferences: mute false shows "On", and theme_dark false
        // shows "Light".
        assertEquals("Light", text(R.id.tv_display_mode));
    }

    @Test
    public void soundRowAndSwitchFlipMute() {
        start();
        tap(R.id.row_setting_live_sound);
        assertTrue(stored("mute"));
        assertEquals("Off", text(R.id.tv_audio_mode));
        assertFalse(checked(R.id.swt_audio));
        tap(R.id.swt_audio);
        assertFalse(stored("mute"));
        assertEquals("On", text(R.id.tv_audio_mode));

        // Writes mute behind the screen's back. The pause/resume that follows checks that the
        // screen reads preferences again when it resumes.
        SharedPreferenceUtil.getInstance().putBoolean("mute", true);
        controller.pause().resume();
        assertEquals("Off", text(R.id.tv_audio_mode));
        assertFalse(checked(R.id.swt_audio));
    }

    @Test
    public void updateRowAndSwitchFlipNotices() {
        start();
        assertEquals(View.VISIBLE, view(R.id.row_setting_notify_update).getVisibility());
        assertTrue(checked(R.id.swt_notify));
        tap(R.id.row_setting_notify_update);
        // The explicit true default tells a stored false apart from a key that was never written;
        // stored() could not do this, because it defaults to false.
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("update_app_noti", true));
        assertFalse(checked(R.id.swt_notify));
        tap(R.id.swt_notify);
        assertTrue(stored("update_app_noti"));
    }

    @Test
    public void configRowsShowWhenEnabled() {
        start();
        for (int id : new int[] {R.id.row_setting_fb, R.id.row_setting_ytb, R.id.row_setting_shopping,
                R.id.row_setting_moreapp, R.id.underline_moreapp}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
    }

    @Test
    public void configRowsHideWhenDisabledOrMissing() {
        String disabled = "{'update': {'enable': false}, 'fanpage': {'enable': false}, 'youtube': {'enable': false},"
                + " 'shopping': {'enable': false}, 'more_app': []}";
        // Covers both cases: sections whose enable is false and a config with no sections at all.
        // Both must hide every config-driven row.
        for (String config : new String[] {disabled, "{}"}) {
            // Replaces the config that App loaded at startup, so the activity built next reads
            // this one.
            ConfigManager.init(config);
            start();
            for (int id : new int[] {R.id.row_setting_notify_update, R.id.row_setting_fb, R.id.row_setting_ytb,
                    R.id.row_setting_shopping, R.id.row_setting_moreapp, R.id.underline_moreapp}) {
                // Passing config as the message shows which of the two inputs failed.
                assertEquals(config, View.GONE, view(id).getVisibility());
            }
        }
    }

    @Test
    public void displayModeRecreatesUnderPickedTheme() {
        // A one-element array so the anonymous observer can increment a count the test can read.
        final int[] changes = {0};
        ThemeChangeObservable.getInstance().registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        start();
        // Item 1 is Dark: theme_dark becomes true, observers get exactly one notification, and the
        // controller's activity now resolves a dark theme.
        pickDisplayMode(1);
        assertTrue(stored("theme_dark"));
        assertEquals(1, changes[0]);
        assertEquals("Dark", text(R.id.tv_display_mode));
        assertFalse(isLightTheme(controller.get()));
        pickDisplayMode(0);
        assertFalse(stored("theme_dark"));
        assertEquals("Light", text(R.id.tv_display_mode));
        assertTrue(isLightTheme(controller.get()));
        // The observable is a static singleton, so this observer is removed to keep it from
        // counting in later tests.
        ThemeChangeObservable.getInstance().unregisterAll();
    }

    private void pickDisplayMode(int item) {
        tap(R.id.row_setting_display);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Light", dialog.getListView().getAdapter().getItem(0));
        assertEquals("Dark", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(item);
        shadowOf(getMainLooper()).idle();
    }

    private boolean isLightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        // A non-zero data value means the attribute resolved to true; AppCompat's light themes set
        // it, and its dark themes do not.
        return value.data != 0;
    }

    @Test
    public void premiumNeedsPayment() throws Exception {
        start();
        tap(R.id.row_setting_premium);
        // Billing starts unpaid, so the first tap only shows the unpaid toast and stores nothing.
        assertEquals("Premium was not bought", ShadowToast.getTextOfLatestToast());
        assertFalse(stored("vip"));

        // Billing has no setter, so reflection sets its private static flag so that buy returns
        // true.
        Field paid = billing.Billing.class.getDeclaredField("sPaid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            tap(R.id.row_setting_premium);
        } finally {
            // Reset in finally so that later tests, which share the static field, see Billing
            // unpaid again.
            paid.set(null, false);
        }
        assertTrue(stored("vip"));
        // The premium row hides only after a pause/resume, because the screen reads "vip" when it
        // resumes.
        controller.pause().resume();
        assertEquals(View.GONE, view(R.id.row_setting_premium).getVisibility());
    }

    @Test
    public void parallaxSwitchIsStored() {
        // Stored before start so that EffectActivity, built from the started Intent, opens under
        // the dark theme.
        SharedPreferenceUtil.getInstance().putBoolean("theme_dark", true);
        start();
        tap(R.id.row_setting_parallax);
        Intent intent = started();
        assertEquals(EffectActivity.class.getName(), intent.getComponent().getClassName());
        EffectActivity effect = Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
        assertFalse(isLightTheme(effect));
        // The switch starts unchecked because parallax was never stored, so one click makes it
        // true.
        effect.findViewById(R.id.swt_parallax).performClick();
        assertTrue(stored("parallax"));
        // A fresh EffectActivity must read the stored value back and start checked.
        effect = Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
        assertTrue(((Checkable) effect.findViewById(R.id.swt_parallax)).isChecked());
    }

    @Test
    public void moreAppsOpenTheirStorePages() {
        start();
        String[] packages = {"com.example.clock", "com.example.notes"};
        // Each pass reopens the dialog and taps one more item, so each item is matched to its own
        // package. The packages listed here must match config.json's more_app order.
        for (int item = 0; item < packages.length; item++) {
            tap(R.id.row_setting_moreapp);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(ConfigManager.getInstance().getMoreApp().get(item).getName(),
                    dialog.getListView().getAdapter().getItem(item));
            shadowOf(dialog).clickOnItem(item);
            assertEquals("market://details?id=" + packages[item], started().getDataString());
        }
    }

    /**
     * Shared check for rows that start one Intent: it asserts the Intent's action and its data
     * URI.
     */
    private void assertOpens(int row, String action, String data) {
        start();
        tap(row);
        Intent intent = started();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    @Test
    public void feedbackWritesMail() {
        assertOpens(R.id.row_setting_feedback, Intent.ACTION_SENDTO, "mailto:feedback@example.com");
    }

    @Test
    public void rateOpensOwnStorePage() {
        assertOpens(R.id.row_setting_rate, Intent.ACTION_VIEW, "market://details?id=com.norvenor.kaisen.wallpaper");
    }

    @Test
    public void shareSendsStoreLink() {
        start();
        tap(R.id.row_setting_share);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND Intent in EXTRA_INTENT.
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Checks only the suffix, so the test holds whatever the link's scheme and host are.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.norvenor.kaisen.wallpaper"));
    }

    @Test
    public void privacyOpensPolicy() {
        assertOpens(R.id.row_setting_privacy, Intent.ACTION_VIEW, "https://example.com/privacy");
    }

    @Test
    public void disclaimerShowsText() {
        start();
        tap(R.id.row_setting_disclaimer);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The expected message is read from the same string resource that the dialog uses.
        assertEquals(controller.get().getString(R.string.disclaimer), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void facebookOpensFanpage() {
        assertOpens(R.id.row_setting_fb, Intent.ACTION_VIEW, "https://example.com/fanpage");
    }

    @Test
    public void shoppingOpensShop() {
        assertOpens(R.id.row_setting_shopping, Intent.ACTION_VIEW, "https://example.com/shop");
    }
}
