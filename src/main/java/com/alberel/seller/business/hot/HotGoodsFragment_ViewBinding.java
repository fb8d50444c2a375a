/*
 * Binds the three HotGoodsFragment views by id and sets them back to null in unbind. A missing id
 * fails during binding, and a second unbind throws IllegalStateException.
 */
package com.alberel.seller.business.hot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

public class HotGoodsFragment_ViewBinding<T extends HotGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these fields to null drops the fragment's references to the view tree once it is
    // gone.
    target.recyclerView = null;
    target.layout = null;
    target.swipeLayout = null;

    this.target = null;
  }
}
