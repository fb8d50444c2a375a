/*
 * Looks up PaymentHistoryActivity's pager and tab strip and stores them in its fields; unbind sets
 * both fields to null and drops the activity, so a second call throws.
 */
package com.alberel.seller.business.asset.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds the pager and tab layout of PaymentHistoryActivity.
 */
public class PaymentHistoryActivity_ViewBinding<T extends PaymentHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The tab strip is found by the id order_tab_layout and must be the design-library TabLayout,
    // or the cast fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    this.target = null;
  }
}
