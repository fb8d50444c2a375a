/*
 * Butter Knife binding for the service help screen. The constructor fills the activity's question
 * and answer text fields and throws if either id is absent or is not a TextView; unbind sets both
 * to null. There are no click handlers, so no views are kept here.
 */
package com.alberel.seller.business.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

public class ServiceHelperActivity_ViewBinding<T extends ServiceHelperActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceHelperActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_qustion = Utils.findRequiredViewAsType(source, R.id.tv_qustion, "field 'tv_qustion'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_qustion = null;
    target.tv_answer = null;

    this.target = null;
  }
}
