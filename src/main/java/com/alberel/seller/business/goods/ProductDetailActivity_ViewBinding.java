/*
 * Connects ProductDetailActivity to its layout. The constructor looks up five views by id into the
 * activity's fields and gives six buttons click listeners that all forward to onClickListener;
 * unbind removes them again. Every lookup goes through a required-view helper, so a layout missing
 * any of these ids fails during binding rather than at first use. The six button views are kept in
 * fields so that unbind can detach their listeners. unbind is meant to run once after the
 * constructor, and a second call throws.
 */
package com.alberel.seller.business.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.alberel.seller.R;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View putOffShelfView;

  private View customerServicesView;

  private View detailShareView;

  private View editView;

  private View shareView;

  private View putOnShelfView;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, while a separate field keeps each one for unbind.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_detail_recycler, "field 'recyclerView'", RecyclerView.class);
    target.distributorLayout = Utils.findRequiredViewAsType(source, R.id.distributor_layout, "field 'distributorLayout'", LinearLayout.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'orderTabLayout'", CommonTabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.put_off_shelf, "method 'onClickListener'");
    putOffShelfView = view;
    // DebouncingOnClickListener ignores a click that comes in while an earlier click is still
    // being handled, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_services, "method 'onClickListener'");
    customerServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share, "method 'onClickListener'");
    detailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClickListener'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClickListener'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_on_shelf, "method 'onClickListener'");
    putOnShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.distributorLayout = null;
    target.goodsLayout = null;
    target.orderTabLayout = null;
    target.toolbarTitle = null;

    // Each listener is removed before its field is set to null, because the listeners reach the
    // activity through target.
    putOffShelfView.setOnClickListener(null);
    putOffShelfView = null;
    customerServicesView.setOnClickListener(null);
    customerServicesView = null;
    detailShareView.setOnClickListener(null);
    detailShareView = null;
    editView.setOnClickListener(null);
    editView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    putOnShelfView.setOnClickListener(null);
    putOnShelfView = null;

    this.target = null;
  }
}
