/*
 * Finds PutOnShelvesActivity's views in source, fills the activity's fields, and hangs debounced
 * click listeners on four views, all forwarding to onViewClicked. unbind then clears the fields
 * and the listeners in turn. Three of the click views are also fields, while category is only
 * clickable. The binding stores all four views so it can detach them later.
 */
package com.alberel.seller.business.goods.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds PutOnShelvesActivity's price and product views; submit, retail_price, category and
 * fix_price all call onViewClicked.
 */
public class PutOnShelvesActivity_ViewBinding<T extends PutOnShelvesActivity> implements Unbinder {
  protected T target;

  private View retailPriceView;

  private View submitView;

  private View fixPriceView;

  private View categoryView;

  @UiThread
  public PutOnShelvesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so its description names both; a missing
    // id fails with that text.
    view = Utils.findRequiredView(source, R.id.retail_price, "field 'retail_price' and method 'onViewClicked'");
    // castView throws if retail_price is not an EditText, even though the view itself was found.
    target.retail_price = Utils.castView(view, R.id.retail_price, "field 'retail_price'", EditText.class);
    retailPriceView = view;
    // A tap on the retail price input also reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field distributer_price is bound to the id distribute_price; the two spellings differ.
    target.distributer_price = Utils.findRequiredViewAsType(source, R.id.distribute_price, "field 'distributer_price'", TextView.class);
    target.min_price = Utils.findRequiredViewAsType(source, R.id.min_price, "field 'min_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.off_shelf_product = Utils.findRequiredViewAsType(source, R.id.off_shelf_product, "field 'off_shelf_product'", TextView.class);
    target.ordinary_product = Utils.findRequiredViewAsType(source, R.id.ordinary_product, "field 'ordinary_product'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fix_price, "field 'fix_price' and method 'onViewClicked'");
    target.fix_price = Utils.castView(view, R.id.fix_price, "field 'fix_price'", TextView.class);
    fixPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_recommended = Utils.findRequiredViewAsType(source, R.id.ll_recommended, "field 'll_recommended'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    // line2 is taken as a plain View, so no type check applies to it.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // category has no field on the activity; its view is reachable only through categoryView here.
    view = Utils.findRequiredView(source, R.id.category, "method 'onViewClicked'");
    categoryView = view;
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
    // A repeated unbind fails here instead of working on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All ten fields go back to null; code in the activity that runs afterwards must not rely on
    // them.
    target.retail_price = null;
    target.distributer_price = null;
    target.min_price = null;
    target.submit = null;
    target.off_shelf_product = null;
    target.ordinary_product = null;
    target.fix_price = null;
    target.ll_recommended = null;
    target.recyclerView = null;
    target.line2 = null;

    // The four stored views lose their listeners, each of which holds the target.
    retailPriceView.setOnClickListener(null);
    retailPriceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    fixPriceView.setOnClickListener(null);
    fixPriceView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;

    // Cleared last so the guard above marks a finished unbind.
    this.target = null;
  }
}
