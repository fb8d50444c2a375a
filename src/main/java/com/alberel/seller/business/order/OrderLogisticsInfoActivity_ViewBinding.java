/*
 * Sets OrderLogisticsInfoActivity's recyclerOrderLogisticsDetail from the layout and clears it on
 * unbind. Binding must come before the activity touches the list.
 */
package com.alberel.seller.business.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds the logistics detail list of OrderLogisticsInfoActivity.
 */
public class OrderLogisticsInfoActivity_ViewBinding<T extends OrderLogisticsInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderLogisticsInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws during binding if the id is missing or the view there is not a RecyclerView.
    target.recyclerOrderLogisticsDetail = Utils.findRequiredViewAsType(source, R.id.recycler_order_logistics_detail, "field 'recyclerOrderLogisticsDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since the first one set target to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerOrderLogisticsDetail = null;

    this.target = null;
  }
}
