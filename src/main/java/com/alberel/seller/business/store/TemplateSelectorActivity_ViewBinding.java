/*
 * Sets TemplateSelectorActivity's recyclerView from the layout and clears it on unbind. The
 * constructor must run before the activity uses the list, and unbind may run only once.
 */
package com.alberel.seller.business.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds the template list of TemplateSelectorActivity.
 */
public class TemplateSelectorActivity_ViewBinding<T extends TemplateSelectorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TemplateSelectorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails during binding if the recyclerView id is missing or the view there is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws because target is already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
