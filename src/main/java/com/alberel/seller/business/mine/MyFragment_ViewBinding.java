/*
 * Builds the click wiring for MyFragment's ten entries, from the order-state shortcuts to the
 * header, and sends every tap to the single target.onClick(View). The constructor looks up each
 * view in source, keeps it in a field and gives it a listener. unbind later walks the same fields
 * to detach those listeners and drop the references. Construction must come first, and unbind may
 * run only once.
 */
package com.alberel.seller.business.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Routes the ten entries of MyFragment to onClick, which tells them apart by view id.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Cleared by unbind, and checked there to reject a second call.
   */
  protected T target;

  /**
   * Each of these view fields exists only so that unbind can reach the view again and remove the
   * listener set on it here.
   */
  private View allOrderView;

  private View unPayView;

  private View unSendView;

  private View sentView;

  private View doneView;

  private View editView;

  private View servicePhoneView;

  private View sortingView;

  private View settingView;

  private View headerView;

  /**
   * Runs on the UI thread when MyFragment binds. source is the inflated root that holds all ten
   * ids.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id. The quoted text names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.all_order, "method 'onClick'");
    allOrderView = view;
    // The listener captures the constructor's final target rather than this.target, so clearing
    // the field alone would not release the fragment. Only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onClick must branch on its id. The same anonymous
        // body is repeated for each of the ten views below.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_pay, "method 'onClick'");
    unPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_send, "method 'onClick'");
    unSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sent, "method 'onClick'");
    sentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_phone, "method 'onClick'");
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sorting, "method 'onClick'");
    sortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header is bound last, under a raw-id resource name, and gets the same onClick as the
    // other entries.
    view = Utils.findRequiredView(source, R.id.my_raw_id_header, "method 'onClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called only after construction, and only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching each listener releases the anonymous object that holds the fragment. The field is
    // then nulled so the view can be collected.
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    unPayView.setOnClickListener(null);
    unPayView = null;
    unSendView.setOnClickListener(null);
    unSendView = null;
    sentView.setOnClickListener(null);
    sentView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    editView.setOnClickListener(null);
    editView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
    sortingView.setOnClickListener(null);
    sortingView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    headerView.setOnClickListener(null);
    headerView = null;

    // Cleared last. Any call after this trips the check above.
    this.target = null;
  }
}
