/*
 * Finds AssetMainActivity's views in the root view and fills its fields. It attaches a debouncing
 * click listener to each of four views, and all four call the activity's onClickListener with the
 * clicked view, so the activity tells them apart by id. The clickable views are kept in private
 * fields so that unbind can take their listeners off. unbind then clears the activity's fields and
 * the held target, and a second call throws.
 */
package com.alberel.seller.business.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds AssetMainActivity's views and routes its four entries to onClickListener.
 */
public class AssetMainActivity_ViewBinding<T extends AssetMainActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the three fields below serve the same
   * purpose.
   */
  private View tvWithdrawView;

  private View reviewStatusView;

  private View balanceDetailView;

  private View withdrawHistoryView;

  @UiThread
  public AssetMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClickListener'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    tvWithdrawView = view;
    // A DebouncingOnClickListener ignores a click that comes right after another, so a quick
    // double tap runs onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The view with id review_status goes into the activity's field named submit as a Button; the
    // cast fails at bind time if it is another class.
    view = Utils.findRequiredView(source, R.id.review_status, "field 'submit' and method 'onClickListener'");
    target.submit = Utils.castView(view, R.id.review_status, "field 'submit'", Button.class);
    reviewStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // balance_detail and withdraw_history get click handling only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.balance_detail, "method 'onClickListener'");
    balanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_history, "method 'onClickListener'");
    withdrawHistoryView = view;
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

    target.layout = null;
    target.tv_withdraw = null;
    target.submit = null;
    target.swipeRefresh = null;

    // Listeners are taken off before the view references are dropped, so the views no longer reach
    // the activity through their listeners.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    reviewStatusView.setOnClickListener(null);
    reviewStatusView = null;
    balanceDetailView.setOnClickListener(null);
    balanceDetailView = null;
    withdrawHistoryView.setOnClickListener(null);
    withdrawHistoryView = null;

    this.target = null;
  }
}
