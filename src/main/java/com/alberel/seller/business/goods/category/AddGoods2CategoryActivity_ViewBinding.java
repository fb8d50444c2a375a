/*
 * Finds AddGoods2CategoryActivity's select-all label, product list and search box in the root view
 * and stores them in its fields. It attaches debouncing click listeners to select-all and submit,
 * and both call the activity's onClickListener with the clicked view. The submit button has no
 * field and is reached only through its click. unbind clears the three fields, removes both
 * listeners and drops the activity; a second call throws.
 */
package com.alberel.seller.business.goods.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds AddGoods2CategoryActivity's views; clicks on all_selected and submit go to
 * onClickListener.
 */
public class AddGoods2CategoryActivity_ViewBinding<T extends AddGoods2CategoryActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener; submitView below serves the same purpose.
   */
  private View allSelectedView;

  private View submitView;

  @UiThread
  public AddGoods2CategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.all_selected, "field 'allSelected' and method 'onClickListener'");
    target.allSelected = Utils.castView(view, R.id.all_selected, "field 'allSelected'", TextView.class);
    allSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The list's id is add_group_recycler. A missing id, or a view that is not a RecyclerView,
    // fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_group_recycler, "field 'recyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClickListener'");
    submitView = view;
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

    target.allSelected = null;
    target.recyclerView = null;
    target.search = null;

    allSelectedView.setOnClickListener(null);
    allSelectedView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
