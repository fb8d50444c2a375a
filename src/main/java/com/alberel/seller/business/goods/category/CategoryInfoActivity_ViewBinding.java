/*
 * Binds CategoryInfoActivity's views through ButterKnife. The constructor looks up required views
 * in source and assigns them to the target's fields. Clicks on the group name and add-goods views
 * go to target.onClickListener. Those two views are kept in fields so unbind can detach their
 * listeners. unbind clears everything the constructor set, and calling it a second time throws
 * IllegalStateException.
 */
package com.alberel.seller.business.goods.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

public class CategoryInfoActivity_ViewBinding<T extends CategoryInfoActivity> implements Unbinder {
  protected T target;

  private View view2131689665;

  private View view2131689668;

  @UiThread
  public CategoryInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if group_name is absent from the layout in source; the quoted
    // description is used in that error message.
    view = Utils.findRequiredView(source, R.id.group_name, "field 'groupName' and method 'onClickListener'");
    target.groupName = Utils.castView(view, R.id.group_name, "field 'groupName'", TextView.class);
    view2131689665 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous click has
    // finished dispatching, so a quick double tap reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.groupRecycler = Utils.findRequiredViewAsType(source, R.id.group_recycler, "field 'groupRecycler'", RecyclerView.class);
    target.groupInfoCount = Utils.findRequiredViewAsType(source, R.id.group_info_count, "field 'groupInfoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_add_goods, "method 'onClickListener'");
    view2131689668 = view;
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
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupName = null;
    target.groupRecycler = null;
    target.groupInfoCount = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep it reachable from the view.
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
    view2131689668.setOnClickListener(null);
    view2131689668 = null;

    this.target = null;
  }
}
