/*
 * Fills GoodsManagerActivity's tab layout, view pager, right icon and toolbar title fields from
 * its layout, and sends right icon clicks to onClickEvent. The constructor finds each required
 * view in source and casts it to the field's type. unbind may be called once: it sets those fields
 * to null, removes the click listener and releases the target.
 */
package com.alberel.seller.business.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alberel.seller.R;

public class GoodsManagerActivity_ViewBinding<T extends GoodsManagerActivity> implements Unbinder {
  protected T target;

  private View view2131690156;

  @UiThread
  public GoodsManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'orderTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.goods_manager_viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    // The right icon is both stored as an ImageView field and given the debouncing click listener,
    // so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onClickEvent'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131690156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the bindings are cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTabLayout = null;
    target.viewPager = null;
    target.rightIcon = null;
    target.toolbarTitle = null;

    view2131690156.setOnClickListener(null);
    view2131690156 = null;

    this.target = null;
  }
}
