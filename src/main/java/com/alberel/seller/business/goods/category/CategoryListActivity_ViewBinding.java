/*
 * Looks up the goods_list RecyclerView in the root view and stores it in CategoryListActivity's
 * recyclerview field. unbind sets that field and the held activity to null, so a second unbind
 * throws IllegalStateException.
 */
package com.alberel.seller.business.goods.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds the category list of CategoryListActivity.
 */
public class CategoryListActivity_ViewBinding<T extends CategoryListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if goods_list is missing or is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
