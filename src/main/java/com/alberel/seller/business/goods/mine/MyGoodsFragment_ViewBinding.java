/*
 * Connects the fragment's six clickable views to its onClickListener method and undoes those links
 * on unbind. The constructor attaches a debouncing listener to each view and keeps the view in a
 * field. After the superclass has released its own bindings, unbind() clears each view's listener
 * and then its field.
 */
package com.alberel.seller.business.goods.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;
import com.alberel.seller.business.goods.ProductListFragment_ViewBinding;

public class MyGoodsFragment_ViewBinding<T extends MyGoodsFragment> extends ProductListFragment_ViewBinding<T> {
  private View view2131689930;

  private View view2131689791;

  private View view2131689793;

  private View view2131689928;

  private View view2131689931;

  private View view2131689971;

  @UiThread
  public MyGoodsFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the layout lacks the id, and the description names the target
    // method in the message.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClickListener'");
    view2131689930 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap does not start an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_on_shelf, "method 'onClickListener'");
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_off_shelf, "method 'onClickListener'");
    view2131689793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_category, "method 'onClickListener'");
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add, "method 'onClickListener'");
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shelves_status, "method 'onClickListener'");
    view2131689971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    // Clearing the listeners drops their reference to target, so the views no longer keep the
    // fragment alive.
    view2131689930.setOnClickListener(null);
    view2131689930 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689971.setOnClickListener(null);
    view2131689971 = null;
  }
}
