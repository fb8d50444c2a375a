/*
 * Butter Knife binding that sets RefreshFragment's list and swipe-layout fields from the
 * fragment's view. unbind clears both. Each instance is bound once and may be unbound once.
 */
package com.alberel.seller.framework.refresh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds the list and the swipe layout of RefreshFragment. Subclasses without bindings of
 * their own are bound through this class.
 */
public class RefreshFragment_ViewBinding<T extends RefreshFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RefreshFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the view has no element with that id or it is not a RecyclerView. The swipe
    // layout below is checked the same way.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Drops the target reference last, after both fields are cleared.
    this.target = null;
  }
}
