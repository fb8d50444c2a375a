/*
 * Binds LoginActivity's inputs and action views from source and gives each of the seven click
 * views a debounced listener that forwards to onClick. unbind clears the fields, detaches every
 * listener and marks the binding as released. Five of the click views are also fields on the
 * activity, while rl_login and server are only clickable. That is why the binding keeps its own
 * reference to every view it listens to.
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
 * Binds LoginActivity's views; the eye, register, forgot password, login, server and third
 * party login views all call onClick.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; the guard in unbind depends on this.
   */
  protected T target;

  private View imgLoginEyeView;

  private View tvWechatLoginView;

  private View tvZtoLoginView;

  private View tvForgotPwdView;

  private View tvRegisterView;

  private View rlLoginView;

  private View serverView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mobile must be a ClearableEditText and password an EditText, or the lookup throws with the
    // quoted field name.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mobile'", ClearableEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.cev_login_pwd, "field 'password'", EditText.class);
    // The eye icon is both the imgEye field and a click source, so one lookup and one castView
    // serve both.
    view = Utils.findRequiredView(source, R.id.img_login_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_login_eye, "field 'imgEye'", ImageView.class);
    imgLoginEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, which is the only way it can tell the seven sources
        // apart.
        target.onClick(p0);
      }
    });
    // The logo has no listener, and so no view is stored for it here.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'wechatLogin' and method 'onClick'");
    target.wechatLogin = Utils.castView(view, R.id.tv_wechat_login, "field 'wechatLogin'", TextView.class);
    tvWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zto_login, "field 'ztoLogin' and method 'onClick'");
    target.ztoLogin = Utils.castView(view, R.id.tv_zto_login, "field 'ztoLogin'", TextView.class);
    tvZtoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd' and method 'onClick'");
    target.tv_forgot_pwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd'", TextView.class);
    tvForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_login is wired for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onClick'");
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same holds for server, which reaches onClick under its own id.
    view = Utils.findRequiredView(source, R.id.server, "method 'onClick'");
    serverView = view;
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
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Eight fields are cleared; rl_login and server have none to clear.
    target.mobile = null;
    target.password = null;
    target.imgEye = null;
    target.iv_logo = null;
    target.wechatLogin = null;
    target.ztoLogin = null;
    target.tv_forgot_pwd = null;
    target.tv_register = null;

    // Each of the seven listeners is removed, so the views stop pointing back at the activity.
    imgLoginEyeView.setOnClickListener(null);
    imgLoginEyeView = null;
    tvWechatLoginView.setOnClickListener(null);
    tvWechatLoginView = null;
    tvZtoLoginView.setOnClickListener(null);
    tvZtoLoginView = null;
    tvForgotPwdView.setOnClickListener(null);
    tvForgotPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    serverView.setOnClickListener(null);
    serverView = null;

    // Cleared only after all views are released, which arms the guard for any later call.
    this.target = null;
  }
}
