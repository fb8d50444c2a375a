/*
 * Connects StoreInfoActivity to its layout. The constructor sets eight display fields, seven
 * TextViews and one ImageView, by id. It then registers debounced click listeners on nine views:
 * submit plus eight store_* rows. Every listener forwards the clicked view to
 * target.onClickListener, and each clickable view is kept in a field so unbind can detach it.
 * unbind nulls the display fields, removes the listeners and clears the target; called a second
 * time, it throws IllegalStateException.
 */
package com.alberel.seller.business.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * T may be StoreInfoActivity or a subclass, whose inherited fields are bound the same way.
 */
public class StoreInfoActivity_ViewBinding<T extends StoreInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view. The eight fields that follow hold the store_* rows, in the order the
   * constructor binds them.
   */
  private View view2131689658;

  private View view2131689826;

  private View view2131689827;

  private View view2131689829;

  private View view2131689830;

  private View view2131689831;

  private View view2131689833;

  private View view2131689835;

  private View view2131689823;

  @UiThread
  public StoreInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These fields show the values. The store_* rows bound below are separate ids that act as the
    // tap targets and have no field on the target.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", TextView.class);
    target.masterPhone = Utils.findRequiredViewAsType(source, R.id.master_phone, "field 'masterPhone'", TextView.class);
    target.masterQq = Utils.findRequiredViewAsType(source, R.id.master_qq, "field 'masterQq'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // submit and the eight rows all call onClickListener, so that one method receives nine
    // possible view ids and must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClickListener'");
    view2131689658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // store_name is a different id from name: name is the text being shown, and store_name is the
    // row that takes the tap.
    view = Utils.findRequiredView(source, R.id.store_name, "method 'onClickListener'");
    view2131689826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_intro, "method 'onClickListener'");
    view2131689827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_weixin, "method 'onClickListener'");
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_qq, "method 'onClickListener'");
    view2131689830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_master_name, "method 'onClickListener'");
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_master_phone, "method 'onClickListener'");
    view2131689833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_master_qq, "method 'onClickListener'");
    view2131689835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // store_logo is bound last, but it follows the same pattern as the other rows; the logo image
    // itself is the separate logo field.
    view = Utils.findRequiredView(source, R.id.store_logo, "method 'onClickListener'");
    view2131689823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so a repeated call fails here instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity code that reads these fields after unbind gets null.
    target.name = null;
    target.intro = null;
    target.weixin = null;
    target.qq = null;
    target.masterName = null;
    target.masterPhone = null;
    target.masterQq = null;
    target.logo = null;

    // Removing each listener before dropping the reference stops views that outlive this binding
    // from keeping the activity reachable through the listeners.
    view2131689658.setOnClickListener(null);
    view2131689658 = null;
    view2131689826.setOnClickListener(null);
    view2131689826 = null;
    view2131689827.setOnClickListener(null);
    view2131689827 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689833.setOnClickListener(null);
    view2131689833 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
    view2131689823.setOnClickListener(null);
    view2131689823 = null;

    this.target = null;
  }
}
