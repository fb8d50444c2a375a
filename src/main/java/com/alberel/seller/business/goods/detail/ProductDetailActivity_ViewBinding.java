/*
 * Binds ProductDetailActivity's views through ButterKnife. Five views go straight into target
 * fields. Six buttons (put off shelf, customer services, detail share, edit, share, put on shelf)
 * all send clicks to target.onClickListener, which must tell them apart by the clicked view. Each
 * button is also held in its own field of this binding so unbind can remove its listener. unbind
 * clears the fields and listeners and may run only once per binding; a repeated call throws
 * IllegalStateException.
 */
package com.alberel.seller.business.goods.detail;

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
  protected T target;

  private View view2131689793;

  private View view2131689794;

  private View view2131689790;

  private View view2131689795;

  private View view2131689796;

  private View view2131689791;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the id and casts the result, so a missing view, or one
    // of another class, fails here with the quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_detail_recycler, "field 'recyclerView'", RecyclerView.class);
    target.distributorLayout = Utils.findRequiredViewAsType(source, R.id.distributor_layout, "field 'distributorLayout'", LinearLayout.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'orderTabLayout'", CommonTabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Click-only views are not stored on the target. The local view variable is reused for each
    // lookup, and its value is saved into a field of this binding.
    view = Utils.findRequiredView(source, R.id.put_off_shelf, "method 'onClickListener'");
    view2131689793 = view;
    // Debouncing drops repeated taps that arrive before the previous click has finished
    // dispatching, so a rapid double tap on a shelf button produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_services, "method 'onClickListener'");
    view2131689794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share, "method 'onClickListener'");
    view2131689790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClickListener'");
    view2131689795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClickListener'");
    view2131689796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_on_shelf, "method 'onClickListener'");
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled so the activity no longer references its views after unbind.
    target.recyclerView = null;
    target.distributorLayout = null;
    target.goodsLayout = null;
    target.orderTabLayout = null;
    target.toolbarTitle = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable from its button.
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689794.setOnClickListener(null);
    view2131689794 = null;
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;

    // Clearing target last marks the binding as used, which the null check at the top of unbind
    // relies on.
    this.target = null;
  }
}
