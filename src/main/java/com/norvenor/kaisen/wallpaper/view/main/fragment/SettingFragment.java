/*
 * A settings screen that inflates its layout, binds views through the generated binder, and on
 * every resume rebuilds what it shows from shared preferences and ConfigManager. Rows for premium,
 * update notifications, Facebook, YouTube, shopping and more apps are shown or hidden from a "vip"
 * flag or from config models. Tapping a row either flips a preference and mirrors it on a switch
 * or label, or delegates to MenuUtil, opens EffectActivity, or shows the display mode dialog. The
 * "mute" preference is the inverse of the audio switch: the switch is checked exactly when mute is
 * false.
 */
package com.norvenor.kaisen.wallpaper.view.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvenor.kaisen.wallpaper.R;
import com.norvenor.kaisen.wallpaper.config.ConfigManager;
import com.norvenor.kaisen.wallpaper.config.fanpage.Fanpage;
import com.norvenor.kaisen.wallpaper.config.shopping.ShopModel;
import com.norvenor.kaisen.wallpaper.config.update.UpdateModel;
import com.norvenor.kaisen.wallpaper.config.youtube.Youtube;
import com.norvenor.kaisen.wallpaper.util.AppInfoUtil;
import com.norvenor.kaisen.wallpaper.util.LogDebug;
import com.norvenor.kaisen.wallpaper.util.SharedPreferenceUtil;
import com.norvenor.kaisen.wallpaper.util.menu.MenuUtil;
import com.norvenor.kaisen.wallpaper.view.dialog.DisplayModeDialog;
import com.norvenor.kaisen.wallpaper.view.observables.ThemeChangeObservable;
import com.norvenor.kaisen.wallpaper.view.setting.EffectActivity;

public class SettingFragment extends Fragment {

    /**
     * The bound fields are package-visible rather than private because the generated binder
     * assigns them directly.
     */
    @BindView(R.id.row_setting_notify_update)
    LinearLayout mRowSettingNotifyUpdate;
    @BindView(R.id.swt_notify)
    Switch mSwtNotifyUpdate;
    @BindView(R.id.row_setting_premium)
    LinearLayout mRowSettingPremium;
    @BindView(R.id.swt_audio)
    SwitchCompat mSwtAudio;
    @BindView(R.id.tv_display_mode)
    TextView mTvDisplayMode;
    @BindView(R.id.tv_audio_mode)
    TextView mTvAudioMode;
    private final String TAG = SettingFragment.class.getSimpleName();
    /**
     * This is set in onAttach. The click handlers use it for MenuUtil and for building intents, so
     * they rely on the fragment being attached.
     */
    private Context mContext;
    @BindView(R.id.row_setting_fb)
    LinearLayout mRowFacebook;
    @BindView(R.id.row_setting_shopping)
    LinearLayout mRowShopping;
    @BindView(R.id.row_setting_moreapp)
    LinearLayout mRowMoreApp;
    @BindView(R.id.underline_moreapp)
    View mUnderlineMoreApp;
    @BindView(R.id.row_setting_ytb)
    LinearLayout mRowYtb;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    /**
     * The factory takes no parameters and sets no arguments bundle on the new fragment.
     */
    public static SettingFragment newInstance() {

        return new SettingFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding has to come before the version text below and before onResume, since both read
        // the bound fields.
        ButterKnife.bind(this, view);

        // The text is the resource label, one space, and then the version name reported for the
        // current context.
        mTvVersion.setText(getString(R.string.app_version) + " " + AppInfoUtil.getVersionName(getContext()));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This branch only hides the premium row; nothing in this class shows it again once it is
        // gone.
        if (SharedPreferenceUtil.getInstance().getBoolean("vip", false)) {
            mRowSettingPremium.setVisibility(View.GONE);
        }
        //mute
        if (SharedPreferenceUtil.getInstance().getBoolean("mute")) {
            LogDebug.i(TAG, "setting_mute_off");
            mTvAudioMode.setText(getString(R.string.off));
            // On later resumes, the listener set on the previous resume is still attached.
            // setChecked can fire it, but it only writes back the value that was just read.
            mSwtAudio.setChecked(false);
        } else {
            LogDebug.i(TAG, "setting_mute_on");
            mTvAudioMode.setText(getString(R.string.on));
            mSwtAudio.setChecked(true);
        }

        // A new listener replaces the previous one on every resume.
        mSwtAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogDebug.i(TAG, "setting_mute_on_check " + isChecked);
                // The negation is stored: checking the switch means sound is on, so mute becomes
                // false.
                SharedPreferenceUtil.getInstance().putBoolean("mute", !isChecked);
                if (isChecked) {
                    LogDebug.i(TAG, "setting_mute_on_check");
                    mTvAudioMode.setText(getString(R.string.on));
                } else {
                    mTvAudioMode.setText(getString(R.string.off));
                }
            }
        });

        //notify update
        UpdateModel updateModel = ConfigManager.getInstance().getUpdate();
        // Both a missing model and a disabled one hide the row. The Facebook, YouTube and shopping
        // blocks below follow the same pattern.
        if (updateModel != null) {
            if (updateModel.isEnable()) {
                mRowSettingNotifyUpdate.setVisibility(View.VISIBLE);

                // Update notifications count as on when this preference has never been written.
                boolean noti_on = SharedPreferenceUtil.getInstance().getBoolean("update_app_noti", true);
                mSwtNotifyUpdate.setChecked(noti_on);

                // This listener is attached only while the update row is enabled.
                mSwtNotifyUpdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        SharedPreferenceUtil.getInstance().putBoolean("update_app_noti", isChecked);

                    }
                });
            } else {
                mRowSettingNotifyUpdate.setVisibility(View.GONE);
            }
        } else {
            mRowSettingNotifyUpdate.setVisibility(View.GONE);
        }

        //facebook
        Fanpage fanpage = ConfigManager.getInstance().getFanpage();
        if (fanpage != null) {
            if (fanpage.isEnable()) {
                mRowFacebook.setVisibility(View.VISIBLE);
            } else {
                mRowFacebook.setVisibility(View.GONE);
            }
        } else {
            mRowFacebook.setVisibility(View.GONE);
        }

        //ytb
        Youtube youtube = ConfigManager.getInstance().getYoutube();
        if (youtube != null) {
            if (youtube.isEnable()) {
                mRowYtb.setVisibility(View.VISIBLE);
            } else {
                mRowYtb.setVisibility(View.GONE);
            }
        } else {
            mRowYtb.setVisibility(View.GONE);
        }

        //shopping
        ShopModel shopping = ConfigManager.getInstance().getShopping();
        if (shopping != null) {
            if (shopping.isEnable()) {
                mRowShopping.setVisibility(View.VISIBLE);
            } else {
                mRowShopping.setVisibility(View.GONE);
            }
        } else {
            mRowShopping.setVisibility(View.GONE);
        }

        //more app
        if (ConfigManager.getInstance().getMoreApp().size() > 0) {
            mRowMoreApp.setVisibility(View.VISIBLE);
            mUnderlineMoreApp.setVisibility(View.VISIBLE);
        } else {
            mRowMoreApp.setVisibility(View.GONE);
            mUnderlineMoreApp.setVisibility(View.GONE);
        }

        //display mode
        boolean isDarkMode = SharedPreferenceUtil.getInstance().getBoolean("theme_dark");
        if (isDarkMode) {
            mTvDisplayMode.setText(getString(R.string.dark));
        } else {
            mTvDisplayMode.setText(getString(R.string.light));
        }
    }

    /**
     * Flips the stored flag and mirrors it on the switch. For example, a stored true writes false,
     * and setChecked(false) then lets the switch's own listener write the same false.
     */
    @OnClick(R.id.row_setting_notify_update)
    public void settingNotifyUpdate() {
        boolean noti_on = SharedPreferenceUtil.getInstance().getBoolean("update_app_noti", true);
        SharedPreferenceUtil.getInstance().putBoolean("update_app_noti", !noti_on);
        mSwtNotifyUpdate.setChecked(!noti_on);
    }

    @OnClick(R.id.row_setting_premium)
    public void settingBuyPremium() {
        MenuUtil.getInstance(mContext).goToPremium(getContext());
    }

    @OnClick(R.id.row_setting_display)
    public void settingDisplayMode() {
        // The callback stores the chosen theme, notifies theme observers, and then recreates the
        // host activity so the new theme takes effect.
        DisplayModeDialog dialogDisplayMode = new DisplayModeDialog(new DisplayModeDialog.Listener() {
            @Override
            public void OnDisplayMode(int mode) {
                if (mode == DisplayModeDialog.DARK_MODE) {
                    LogDebug.i(TAG, "dark_mode");
                    SharedPreferenceUtil.getInstance().putBoolean("theme_dark", true);
                } else {
                    SharedPreferenceUtil.getInstance().putBoolean("theme_dark", false);
                }
                ThemeChangeObservable.getInstance().notifyChanged();
                getActivity().recreate();

            }
        });
        dialogDisplayMode.show(getFragmentManager(), "display_mode");
    }

    @OnClick(R.id.row_setting_moreapp)
    public void settingMoreApp() {
        MenuUtil.getInstance(mContext).moreApp();
    }

    @OnClick(R.id.row_setting_feedback)
    public void settingFeedback() {
        MenuUtil.getInstance(mContext).feedback();
    }

    @OnClick(R.id.row_setting_rate)
    public void settingRating() {
        MenuUtil.getInstance(mContext).rate();
    }

    @OnClick(R.id.row_setting_share)
    public void settingSharing() {
        MenuUtil.getInstance(mContext).share();
    }

    @OnClick(R.id.row_setting_privacy)
    public void settingPrivacy() {
        MenuUtil.getInstance(mContext).privacyPolicy();
    }

    @OnClick(R.id.row_setting_parallax)
    public void settingParallaxEffect() {
        startActivity(new Intent(mContext, EffectActivity.class));
    }

    @OnClick(R.id.row_setting_disclaimer)
    public void settingDisclaimer() {
        MenuUtil.getInstance(mContext).disclaimer(getActivity());
    }

    @OnClick(R.id.row_setting_fb)
    public void settingFb() {
        MenuUtil.getInstance(mContext).fb();
    }

    @OnClick(R.id.row_setting_shopping)
    public void settingShopping() {
        MenuUtil.getInstance(mContext).shopping();
    }

    /**
     * Flips mute and brings the switch and label in line with it. For example, mute true writes
     * false, checks the switch and shows "on". The checked-change listener may fire from
     * setChecked and write the same value again.
     */
    @OnClick(R.id.row_setting_live_sound)
    public void settingLiveWallpaperSound() {
        //mute
        boolean isMute = SharedPreferenceUtil.getInstance().getBoolean("mute");

        SharedPreferenceUtil.getInstance().putBoolean("mute", !isMute);
        // the audio switch is checked while sound is on, i.e. when no longer muted
        mSwtAudio.setChecked(isMute);
        if (isMute) {
            mTvAudioMode.setText(getString(R.string.on));
        } else {
            mTvAudioMode.setText(getString(R.string.off));
        }
    }
}
