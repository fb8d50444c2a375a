/*
 * Connects the personal-info screen to a PersonalInfoActivty target. The constructor looks up four
 * display views by id and stores them in the target's fields. It then attaches debounced click
 * listeners to five views, and each listener forwards the clicked view to target.onClickListen.
 * Every clickable view is also kept in a private field so unbind can detach its listener later.
 * unbind may run only once after construction: it nulls the target's fields, the listeners and the
 * target, and a second call throws IllegalStateException.
 */
package com.alberel.seller.business.setting;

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
 * The bound type is T, so a subclass of PersonalInfoActivty can be passed as the target and its
 * inherited fields are filled the same way.
 */
public class PersonalInfoActivty_ViewBinding<T extends PersonalInfoActivty> implements Unbinder {
  protected T target;

  /**
   * Holds the qq view. It is the only view here that is both a target field and a click source,
   * and unbind clears its listener through this reference.
   */
  private View view2131689786;

  private View view2131689779;

  private View view2131689781;

  private View view2131689783;

  private View view2131689787;

  @UiThread
  public PersonalInfoActivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // findRequiredView throws when the id is missing from source. The quoted description names
    // both the field and the method, so that error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClickListen'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", TextView.class);
    view2131689786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListen(p0);
      }
    });
    // info_nickname, info_sign, info_sex and info_password have no target field and exist here
    // only as click sources. onClickListen receives the clicked view, which is how it can tell
    // these rows apart.
    view = Utils.findRequiredView(source, R.id.info_nickname, "method 'onClickListen'");
    view2131689779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_sign, "method 'onClickListen'");
    view2131689781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_sex, "method 'onClickListen'");
    view2131689783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_password, "method 'onClickListen'");
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListen(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call fails here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.nickname = null;
    target.sign = null;
    target.sex = null;
    target.qq = null;

    // Listeners are removed before the references are dropped. A view that outlives this binding
    // therefore no longer holds the anonymous listener, or the target through it.
    view2131689786.setOnClickListener(null);
    view2131689786 = null;
    view2131689779.setOnClickListener(null);
    view2131689779 = null;
    view2131689781.setOnClickListener(null);
    view2131689781 = null;
    view2131689783.setOnClickListener(null);
    view2131689783 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;

    this.target = null;
  }
}
