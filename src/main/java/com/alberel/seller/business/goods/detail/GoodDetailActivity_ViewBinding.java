/*
 * Looks up GoodDetailActivity's views in source, stores them in the activity's fields, and
 * attaches click listeners that forward to the activity. unbind later reverses each of these
 * steps. The constructor does every lookup at once. A layout that lacks a listed id, or holds a
 * view of another type, therefore fails here, before the activity uses any field. The binding
 * keeps its own references to the six click views because the activity has no field for them, and
 * unbind needs those references to detach the listeners.
 */
package com.alberel.seller.business.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alberel.seller.R;

/**
 * Binds GoodDetailActivity's views and routes its six action views to onViewClicked, which
 * tells them apart by id.
 */
public class GoodDetailActivity_ViewBinding<T extends GoodDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the five click views
   * below.
   */
  private View tvGoodPutawayTranspondView;

  private View tvGoodCompileView;

  private View tvGoodNoPutawayTranspondView;

  private View tvGoodSoldOutView;

  private View tvGoodPutawayView;

  private View tvCustomerServiceView;

  @UiThread
  public GoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is absent or the view is not of the given class, so each of these eleven lines is a hard
    // layout requirement.
    target.llGoodHeight = Utils.findRequiredViewAsType(source, R.id.ll_good_height, "field 'llGoodHeight'", LinearLayout.class);
    target.rvGoodLookPic = Utils.findRequiredViewAsType(source, R.id.rv_good_look_pic, "field 'rvGoodLookPic'", RecyclerView.class);
    target.titleTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'titleTab'", TabLayout.class);
    target.rclGoodSeries = Utils.findRequiredViewAsType(source, R.id.rcl_good_series, "field 'rclGoodSeries'", RecyclerView.class);
    target.cbGoodCarouselPic = Utils.findRequiredViewAsType(source, R.id.cb_good_carousel_pic, "field 'cbGoodCarouselPic'", ConvenientBanner.class);
    target.tsvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tsv_good_detail, "field 'tsvGoodDetail'", TabLayoutScrollView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_min_selling_price = Utils.findRequiredViewAsType(source, R.id.tv_good_min_selling_price, "field 'tv_good_min_selling_price'", TextView.class);
    target.tv_good_purchase_price = Utils.findRequiredViewAsType(source, R.id.tv_good_purchase_price, "field 'tv_good_purchase_price'", TextView.class);
    target.tv_good_forward_sales = Utils.findRequiredViewAsType(source, R.id.tv_good_forward_sales, "field 'tv_good_forward_sales'", TextView.class);
    // The field profit is filled from the id tv_good_make_money, so the field name and the id do
    // not match and must be renamed together.
    target.profit = Utils.findRequiredViewAsType(source, R.id.tv_good_make_money, "field 'profit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_putaway_transpond, "method 'onViewClicked'");
    tvGoodPutawayTranspondView = view;
    // DebouncingOnClickListener ignores a tap that comes before the previous one has been released
    // on the next frame, so a quick second tap on any debounced view does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, which is what lets the one handler serve every action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_compile, "method 'onViewClicked'");
    tvGoodCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_no_putaway_transpond, "method 'onViewClicked'");
    tvGoodNoPutawayTranspondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_sold_out, "method 'onViewClicked'");
    tvGoodSoldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_putaway, "method 'onViewClicked'");
    tvGoodPutawayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its view references once the layout is gone; any
    // later access to them in the activity sees null.
    target.llGoodHeight = null;
    target.rvGoodLookPic = null;
    target.titleTab = null;
    target.rclGoodSeries = null;
    target.cbGoodCarouselPic = null;
    target.tsvGoodDetail = null;
    target.tv_good_name = null;
    target.tv_good_min_selling_price = null;
    target.tv_good_purchase_price = null;
    target.tv_good_forward_sales = null;
    target.profit = null;

    // Removing the listener breaks the link from the view to the activity, since each anonymous
    // listener captures target.
    tvGoodPutawayTranspondView.setOnClickListener(null);
    tvGoodPutawayTranspondView = null;
    tvGoodCompileView.setOnClickListener(null);
    tvGoodCompileView = null;
    tvGoodNoPutawayTranspondView.setOnClickListener(null);
    tvGoodNoPutawayTranspondView = null;
    tvGoodSoldOutView.setOnClickListener(null);
    tvGoodSoldOutView = null;
    tvGoodPutawayView.setOnClickListener(null);
    tvGoodPutawayView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;

    // Done last so the guard above only trips once every field and listener has been released.
    this.target = null;
  }
}
