/*
 * Binds a SettingFragment's inflated layout to its fields and click handlers, then undoes that
 * binding. bind looks up each required view by id in the source and casts it into the matching
 * fragment field. Rows that react to taps get a debouncing listener that calls the fragment's
 * handler, and each of those views is also recorded on the unbinder. The returned InnerUnbinder is
 * meant to be unbound once: that clears the fragment's bound fields and detaches the listeners,
 * and a second call throws IllegalStateException.
 */
package com.norvenor.kaisen.wallpaper.view.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvenor.kaisen.wallpaper.R;

/**
 * T is bounded by SettingFragment so this binder, which is in the same package, can assign its
 * package-visible fields and call its handler methods directly.
 */
public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when the id is absent from the source. The
   * description string names the field or method that needed the view, so that error message
   * points at the binding that broke.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // This variable is reused for every row that needs both a field and a listener, because one
    // lookup has to serve the cast, the unbinder record and the click wiring.
    View view;
    // castView hands the view back unchecked, so a view of the wrong type fails the assignment with
    // a ClassCastException.
    target.mSwtNotifyUpdate = finder.castView(finder.findRequiredView(source, R.id.swt_notify, "field 'mSwtNotifyUpdate'"), R.id.swt_notify, "field 'mSwtNotifyUpdate'");
    target.mSwtAudio = finder.castView(finder.findRequiredView(source, R.id.swt_audio, "field 'mSwtAudio'"), R.id.swt_audio, "field 'mSwtAudio'");
    target.mTvDisplayMode = finder.castView(finder.findRequiredView(source, R.id.tv_display_mode, "field 'mTvDisplayMode'"), R.id.tv_display_mode, "field 'mTvDisplayMode'");
    target.mTvAudioMode = finder.castView(finder.findRequiredView(source, R.id.tv_audio_mode, "field 'mTvAudioMode'"), R.id.tv_audio_mode, "field 'mTvAudioMode'");
    // The description names both the field and the handler because the same required lookup
    // satisfies both bindings.
    view = finder.findRequiredView(source, R.id.row_setting_premium, "field 'mRowSettingPremium' and method 'settingBuyPremium'");
    target.mRowSettingPremium = finder.castView(view, R.id.row_setting_premium, "field 'mRowSettingPremium'");
    unbinder.buyPremiumView = view;
    // The debouncing listener ignores further clicks until its re-enable post runs on the main
    // thread, so a fast double tap invokes the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingBuyPremium();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_notify_update, "field 'mRowSettingNotifyUpdate' and method 'settingNotifyUpdate'");
    target.mRowSettingNotifyUpdate = finder.castView(view, R.id.row_setting_notify_update, "field 'mRowSettingNotifyUpdate'");
    unbinder.notifyUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingNotifyUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_fb, "field 'mRowFacebook' and method 'settingFb'");
    target.mRowFacebook = finder.castView(view, R.id.row_setting_fb, "field 'mRowFacebook'");
    unbinder.fbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingFb();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_shopping, "field 'mRowShopping' and method 'settingShopping'");
    target.mRowShopping = finder.castView(view, R.id.row_setting_shopping, "field 'mRowShopping'");
    unbinder.shoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingShopping();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_moreapp, "field 'mRowMoreApp' and method 'settingMoreApp'");
    target.mRowMoreApp = finder.castView(view, R.id.row_setting_moreapp, "field 'mRowMoreApp'");
    unbinder.moreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingMoreApp();
      }
    });
    // The underline is declared as a plain View, so the found view is assigned without castView.
    target.mUnderlineMoreApp = finder.findRequiredView(source, R.id.underline_moreapp, "field 'mUnderlineMoreApp'");
    // This row has a field but no click handler, so it gets neither a listener nor an unbinder
    // record.
    target.mRowYtb = finder.castView(finder.findRequiredView(source, R.id.row_setting_ytb, "field 'mRowYtb'"), R.id.row_setting_ytb, "field 'mRowYtb'");
    target.mTvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
    // Rows bound only to a method have no field on the fragment; the unbinder's copy is the only
    // reference kept for detaching the listener later.
    view = finder.findRequiredView(source, R.id.row_setting_parallax, "method 'settingParallaxEffect'");
    unbinder.parallaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingParallaxEffect();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_display, "method 'settingDisplayMode'");
    unbinder.displayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingDisplayMode();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_live_sound, "method 'settingLiveWallpaperSound'");
    unbinder.liveSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingLiveWallpaperSound();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_feedback, "method 'settingFeedback'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_rate, "method 'settingRating'");
    unbinder.rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingRating();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_share, "method 'settingSharing'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingSharing();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_privacy, "method 'settingPrivacy'");
    unbinder.privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingPrivacy();
      }
    });
    view = finder.findRequiredView(source, R.id.row_setting_disclaimer, "method 'settingDisclaimer'");
    unbinder.disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingDisclaimer();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder holds the fragment until unbind and keeps every view that received a click
   * listener.
   */
  protected static class InnerUnbinder<T extends SettingFragment> implements Unbinder {
    /**
     * This is set to null after the first unbind and doubles as the already-unbound flag.
     */
    private T target;

    /**
     * These views are kept here because several of them have no fragment field, yet their
     * listeners still have to be removed.
     */
    View buyPremiumView;
    View notifyUpdateView;
    View fbView;
    View shoppingView;
    View moreAppView;
    View parallaxView;
    View displayModeView;
    View liveSoundView;
    View feedbackView;
    View rateView;
    View shareView;
    View privacyView;
    View disclaimerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throwing on a null target makes a repeated unbind fail immediately instead of working on
     * bindings that were already cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every fragment field that bind assigned and removes every click listener it attached.
     * Afterwards the discarded view hierarchy no longer calls back into the fragment, and the
     * fragment no longer holds those views.
     */
    protected void unbind(T target) {
      target.mSwtNotifyUpdate = null;
      target.mSwtAudio = null;
      target.mTvDisplayMode = null;
      target.mTvAudioMode = null;
      buyPremiumView.setOnClickListener(null);
      target.mRowSettingPremium = null;
      notifyUpdateView.setOnClickListener(null);
      target.mRowSettingNotifyUpdate = null;
      fbView.setOnClickListener(null);
      target.mRowFacebook = null;
      shoppingView.setOnClickListener(null);
      target.mRowShopping = null;
      moreAppView.setOnClickListener(null);
      target.mRowMoreApp = null;
      target.mUnderlineMoreApp = null;
      target.mRowYtb = null;
      target.mTvVersion = null;
      parallaxView.setOnClickListener(null);
      displayModeView.setOnClickListener(null);
      liveSoundView.setOnClickListener(null);
      feedbackView.setOnClickListener(null);
      rateView.setOnClickListener(null);
      shareView.setOnClickListener(null);
      privacyView.setOnClickListener(null);
      disclaimerView.setOnClickListener(null);
    }
  }
}
