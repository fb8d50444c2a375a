/*
 * Sets OrderDetailActivity's goodsRecycler and orderState from the layout and nulls them on
 * unbind. The constructor must run before the activity uses either field.
 */
package com.alberel.seller.business.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds the goods list and the status view of OrderDetailActivity.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    // The orderState field is filled from the tv_order_status id. The field name and the id
    // differ, so renaming one of them means editing this line.
    target.orderState = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'orderState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if unbind runs again after target was cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsRecycler = null;
    target.orderState = null;

    this.target = null;
  }
}
