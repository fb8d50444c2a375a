/*
 * Looks up BindAliPayActivity's name and account inputs and its submit button, and stores them in
 * the activity's fields; no click listener is attached here. unbind clears the three fields and
 * the held activity.
 */
package com.alberel.seller.business.asset.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds the name, account and submit views of BindAliPayActivity.
 */
public class BindAliPayActivity_ViewBinding<T extends BindAliPayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindAliPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // R.id.name goes to nameEd. findRequiredViewAsType throws if an id is absent or if its view is
    // not the expected EditText or Button.
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEd'", EditText.class);
    target.payAccountEd = Utils.findRequiredViewAsType(source, R.id.pay_account, "field 'payAccountEd'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEd = null;
    target.payAccountEd = null;
    target.submit = null;

    this.target = null;
  }
}
