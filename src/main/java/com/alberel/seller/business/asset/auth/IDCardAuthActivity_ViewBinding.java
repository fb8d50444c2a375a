/*
 * Connects three buttons of IDCardAuthActivity's layout to its onClickListener method, and
 * disconnects them again. The constructor finds each view by id in the source view, keeps it in a
 * field and gives it a debouncing click listener that passes the clicked view on. unbind may be
 * called once: it removes those listeners and drops the stored views before releasing the target.
 */
package com.alberel.seller.business.asset.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

public class IDCardAuthActivity_ViewBinding<T extends IDCardAuthActivity> implements Unbinder {
  protected T target;

  private View view2131689732;

  private View view2131689733;

  private View view2131689658;

  /**
   * Each lookup throws at once if the layout has no view with that id. The activity must therefore
   * inflate a layout holding submit_info, submit_alipay and submit before binding.
   */
  @UiThread
  public IDCardAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit_info, "method 'onClickListener'");
    view2131689732 = view;
    // All three listeners call the same target method, so onClickListener has to tell the buttons
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_alipay, "method 'onClickListener'");
    view2131689733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClickListener'");
    view2131689658 = view;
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
    // target is set to null at the end of the first unbind, so a second call throws here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689658.setOnClickListener(null);
    view2131689658 = null;

    this.target = null;
  }
}
