/*
 * Fills GetPaidActivity's amount input and account label from the root view, and attaches a
 * debouncing listener to withdraw_btn that calls onViewClicked with no arguments; the button
 * itself gets no field. unbind clears the two fields, takes the listener off the button and drops
 * the activity, after which a second call throws.
 */
package com.alberel.seller.business.asset.getpaid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds GetPaidActivity's amount and account views; the withdraw button calls onViewClicked.
 */
public class GetPaidActivity_ViewBinding<T extends GetPaidActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the button.
   */
  private View withdrawBtnView;

  @UiThread
  public GetPaidActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'onViewClicked'");
    withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since only this one view calls onViewClicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.name = null;

    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;

    this.target = null;
  }
}
