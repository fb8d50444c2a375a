/*
 * Binds SettingActivity's cacheSize and logout fields and sends the taps of logout, about_us and
 * setting_clear_cache to onViewClicked(View). onViewClicked tells the three apart by the view it
 * receives. The three clickable views are kept in fields for unbind, which detaches their
 * listeners, nulls both target fields and refuses a second call.
 */
package com.alberel.seller.business.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds SettingActivity's cache size and logout views; about_us, setting_clear_cache and
 * logout call onViewClicked.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View logoutView;

  private View aboutUsView;

  private View settingClearCacheView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    // The logout view is both stored in the target's field and made clickable. It is looked up
    // once and reused for both jobs.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    // castView checks that the view found is a TextView and fails with the id and field name if it
    // is not.
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    // Kept separately from target.logout so unbind can still reach the view after the target's
    // field is nulled.
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'onViewClicked'");
    settingClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared before the listeners. Either order works, since the private
    // fields still hold the views.
    target.cacheSize = null;
    target.logout = null;

    // Each listener captures the activity, so removing it is what lets the activity go.
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    settingClearCacheView.setOnClickListener(null);
    settingClearCacheView = null;

    this.target = null;
  }
}
