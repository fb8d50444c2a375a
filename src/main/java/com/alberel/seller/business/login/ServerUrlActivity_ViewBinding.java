/*
 * Attaches a debounced listener to each of four views in ServerUrlActivity's layout, all
 * forwarding to onViewClicked, and removes them in unbind. No view becomes a field on the
 * activity, so the four references live only here.
 */
package com.alberel.seller.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Routes the three server choices and cancel of ServerUrlActivity to onViewClicked.
 */
public class ServerUrlActivity_ViewBinding<T extends ServerUrlActivity> implements Unbinder {
  /**
   * Kept so unbind can both detect a repeat call and end the binding.
   */
  protected T target;

  private View devUrlView;

  private View qaUrlView;

  private View proUrlView;

  private View cancelView;

  @UiThread
  public ServerUrlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // dev_url, qa_url, pro_url and cancel each fail the binding with an IllegalStateException if
    // the layout lacks them.
    view = Utils.findRequiredView(source, R.id.dev_url, "method 'onViewClicked'");
    devUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_url, "method 'onViewClicked'");
    qaUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_url, "method 'onViewClicked'");
    proUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With no fields to clear, unbind only detaches the four listeners.
    devUrlView.setOnClickListener(null);
    devUrlView = null;
    qaUrlView.setOnClickListener(null);
    qaUrlView = null;
    proUrlView.setOnClickListener(null);
    proUrlView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // Set last; a second unbind then throws.
    this.target = null;
  }
}
