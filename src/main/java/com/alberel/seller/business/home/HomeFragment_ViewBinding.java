package com.alberel.seller.business.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds HomeFragment's views and click handlers from the inflated source view, and unbind reverses
 * it. Every lookup is required, so an id missing from the layout throws while binding.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View menuView;

  private View orderManagerView;

  private View goodsManagerView;

  private View myGroupView;

  private View balanceManagerView;

  private View storeManagerView;

  private View newBoyView;

  private View customerServiceView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Typed lookup: a view of another class fails here instead of at first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // menu is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onClickListener'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    menuView = view;
    // All eight click targets route to the same onClickListener, so the handler must tell them
    // apart by view id. The debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // These views have no field in the fragment; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.order_manager, "method 'onClickListener'");
    orderManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_manager, "method 'onClickListener'");
    goodsManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_group, "method 'onClickListener'");
    myGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_manager, "method 'onClickListener'");
    balanceManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_manager, "method 'onClickListener'");
    storeManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_boy, "method 'onClickListener'");
    newBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onClickListener'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared at the end of the first.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fragment's fields so it holds no views after teardown.
    target.refreshLayout = null;
    target.menu = null;
    target.layout = null;

    // Listeners are removed before the references are dropped, since each listener captures
    // target.
    menuView.setOnClickListener(null);
    menuView = null;
    orderManagerView.setOnClickListener(null);
    orderManagerView = null;
    goodsManagerView.setOnClickListener(null);
    goodsManagerView = null;
    myGroupView.setOnClickListener(null);
    myGroupView = null;
    balanceManagerView.setOnClickListener(null);
    balanceManagerView = null;
    storeManagerView.setOnClickListener(null);
    storeManagerView = null;
    newBoyView.setOnClickListener(null);
    newBoyView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;

    this.target = null;
  }
}
