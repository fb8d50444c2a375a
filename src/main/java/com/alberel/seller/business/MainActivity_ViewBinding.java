/*
 * Finds MainActivity's bottom tab strip and its pager in the root view and stores them in the
 * activity's fields. unbind sets both fields and the held activity to null, so a second call to
 * unbind finds no target and throws.
 */
package com.alberel.seller.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.alberel.seller.R;

/**
 * Binds MainActivity's bottom tab layout and the pager it switches.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the id is not found in source or its view is
    // not of the given class, so a layout change shows up at once.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPage = null;

    this.target = null;
  }
}
