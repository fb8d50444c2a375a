/*
 * Binds the fragment's required search field from the inflated view and clears it again on unbind.
 * Unbinding a second time throws, because the target is dropped after the first unbind.
 */
package com.alberel.seller.business.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;
import com.alberel.seller.framework.view.widget.ClearableEditText;

public class ProductListFragment_ViewBinding<T extends ProductListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks the search view or if that view has another type.
    target.searcher = Utils.findRequiredViewAsType(source, R.id.search, "field 'searcher'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searcher = null;

    this.target = null;
  }
}
