/*
 * Connects StoreFragment to its inflated layout. The constructor finds refreshLayout, menu, layout
 * and store_img by id and sets them on the fragment. It then gives eight views debounced click
 * listeners, and each one calls onClickListener with the clicked view. Each clickable view is kept
 * in its own field so unbind can remove the listener again. unbind clears the fragment's fields,
 * these listeners and the target, and it throws if called twice.
 */
package com.alberel.seller.business.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the menu view, the only id here that is both a fragment field and a click source.
   */
  private View view2131689934;

  private View view2131689938;

  private View view2131689939;

  private View view2131689944;

  private View view2131689940;

  private View view2131689942;

  private View view2131689943;

  private View view2131689941;

  @UiThread
  public StoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the method, so an error for a missing menu view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onClickListener'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    view2131689934 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // the reset posted by the first. A fast double tap therefore starts one activity or pop-up,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.store_img = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'store_img'", SimpleDraweeView.class);
    // The remaining seven ids have no fragment field and are only click sources. An id bound here
    // without a matching case in StoreFragment.onClickListener does nothing beyond the
    // create-store check.
    view = Utils.findRequiredView(source, R.id.order_manager, "method 'onClickListener'");
    view2131689938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_manager, "method 'onClickListener'");
    view2131689939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_group, "method 'onClickListener'");
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_manager, "method 'onClickListener'");
    view2131689940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_manager, "method 'onClickListener'");
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_boy, "method 'onClickListener'");
    view2131689943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onClickListener'");
    view2131689941 = view;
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
    // this.target is nulled at the end of unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment code that reads these fields after unbind gets null.
    target.refreshLayout = null;
    target.menu = null;
    target.layout = null;
    target.store_img = null;

    // Each view is detached and released on its own, so the order of these pairs does not matter.
    view2131689934.setOnClickListener(null);
    view2131689934 = null;
    view2131689938.setOnClickListener(null);
    view2131689938 = null;
    view2131689939.setOnClickListener(null);
    view2131689939 = null;
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689940.setOnClickListener(null);
    view2131689940 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
    view2131689943.setOnClickListener(null);
    view2131689943 = null;
    view2131689941.setOnClickListener(null);
    view2131689941 = null;

    this.target = null;
  }
}
