/*
 * Butter Knife binding for the registration screen. The constructor fills the activity's view
 * fields from the inflated layout and routes clicks on the timer, the password eye and the
 * register button to onViewClicked; unbind reverses all of this. The three clickable views are
 * kept in private fields because unbind needs each of them to drop its listener. The register
 * button has no activity field at all, so this binding is the only place that holds it.
 */
package com.alberel.seller.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;
import com.alberel.seller.framework.view.widget.ClearableEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View timerView;

  private View imgEyeView;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'phone'", ClearableEditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", ClearableEditText.class);
    // The timer is both an activity field and clickable, so it is looked up once and then cast; a
    // missing id or a view that is not a TextView throws at bind time.
    view = Utils.findRequiredView(source, R.id.timer, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = Utils.castView(view, R.id.timer, "field 'tvTimer'", TextView.class);
    timerView = view;
    // The debouncing listener drops a second click posted before the first is handled, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.cev_login_pwd, "field 'password'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.img_login_eye, "field 'imgEye' and method 'onViewClicked'");
    target.imgEye = Utils.castView(view, R.id.img_login_eye, "field 'imgEye'", ImageView.class);
    imgEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'wechatLogin'", TextView.class);
    target.qqLogin = Utils.findRequiredViewAsType(source, R.id.tv_qq_login, "field 'qqLogin'", TextView.class);
    // The register button gets only a click handler, no activity field.
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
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
    // Stops a second unbind before it reaches views already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.verifyCode = null;
    target.tvTimer = null;
    target.password = null;
    target.imgEye = null;
    target.wechatLogin = null;
    target.qqLogin = null;

    timerView.setOnClickListener(null);
    timerView = null;
    imgEyeView.setOnClickListener(null);
    imgEyeView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    // Clearing target last is what makes the guard above catch a repeated unbind.
    this.target = null;
  }
}
