/*
 * Binds ResetPasswordActivity's phone, new password and code fields, plus three click views that
 * forward to onClick, and undoes all of this in unbind. The timer and eye views are fields as well
 * as click sources, while submit is only a click source.
 */
package com.alberel.seller.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;
import com.alberel.seller.framework.view.widget.ClearableEditText;

/**
 * Binds ResetPasswordActivity's inputs; timer, submit and the eye icon call onClick.
 */
public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  private View timerView;

  private View imgLoginEyeView;

  private View submitView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // phone must be a ClearableEditText, and newPwd and verifyCode plain EditTexts, or the binding
    // throws.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearableEditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
    // The code timer is the TextView myTimerView on the activity and is also a tap target.
    view = Utils.findRequiredView(source, R.id.timer, "field 'myTimerView' and method 'onClick'");
    target.myTimerView = Utils.castView(view, R.id.timer, "field 'myTimerView'", TextView.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_login_eye, "field 'imgEye'", ImageView.class);
    imgLoginEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // submit has no field, so submitView is its only handle for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call rather than touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.newPwd = null;
    target.verifyCode = null;
    target.myTimerView = null;
    target.imgEye = null;

    // Detaching the three listeners drops their captured reference to target.
    timerView.setOnClickListener(null);
    timerView = null;
    imgLoginEyeView.setOnClickListener(null);
    imgLoginEyeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Null now marks the binding as released.
    this.target = null;
  }
}
