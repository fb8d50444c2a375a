/*
 * Butter Knife binding for the sorting screen. It fills the activity's top-entry image, sales and
 * store-name fields and its list, and sends back-button clicks to the activity's onClick. unbind
 * nulls those fields and detaches the listener.
 */
package com.alberel.seller.business.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;

public class SortingActivity_ViewBinding<T extends SortingActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public SortingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout's iv_no1 must be a SimpleDraweeView, or binding throws.
    target.iv_no1 = Utils.findRequiredViewAsType(source, R.id.iv_no1, "field 'iv_no1'", SimpleDraweeView.class);
    target.tv_no1_sales = Utils.findRequiredViewAsType(source, R.id.tv_no1_sales, "field 'tv_no1_sales'", TextView.class);
    target.tv_store_no1_name = Utils.findRequiredViewAsType(source, R.id.tv_store_no1_name, "field 'tv_store_no1_name'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // The back button is held only here, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // A second unbind throws before it reaches the view already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_no1 = null;
    target.tv_no1_sales = null;
    target.tv_store_no1_name = null;
    target.recycle_view = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
