/*
 * Attaches StoreManagerActivity to its inflated layout. The constructor sets storeManagerName by
 * id and registers debounced listeners on store_info, buy, store_share, shop_manager_qr,
 * shop_manager_preview and store_decorate, keeping each view in a field. unbind reverses all of
 * this in one pass and may be called only once; afterwards target is null, and a second call
 * throws IllegalStateException.
 */
package com.alberel.seller.business.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds storeManagerName and six click entries of StoreManagerActivity. All six call onViewClick,
 * which has to tell them apart by view id.
 */
public class StoreManagerActivity_ViewBinding<T extends StoreManagerActivity> implements Unbinder {
  protected T target;

  private View view2131689837;

  private View view2131689840;

  private View view2131689841;

  private View view2131689844;

  private View view2131689842;

  /**
   * Holds the store_decorate view and follows the same pattern as the numbered fields. unbind must
   * clear it as well, or its listener keeps the activity reachable.
   */
  private View viewStoreDecorate;

  @UiThread
  public StoreManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.storeManagerName = Utils.findRequiredViewAsType(source, R.id.store_manager_name, "field 'storeManagerName'", TextView.class);
    // findRequiredView throws when the id is missing from source, so each of the six ids bound
    // here has to exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.store_info, "method 'onViewClick'");
    view2131689837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'onViewClick'");
    view2131689840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_share, "method 'onViewClick'");
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_manager_qr, "method 'onViewClick'");
    view2131689844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_manager_preview, "method 'onViewClick'");
    view2131689842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound last, with the same debounced forwarding to onViewClick as the five entries before it.
    view = Utils.findRequiredView(source, R.id.store_decorate, "method 'onViewClick'");
    viewStoreDecorate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here, because this.target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The only target field set by the constructor, so it is the only one cleared here.
    target.storeManagerName = null;

    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689840.setOnClickListener(null);
    view2131689840 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689844.setOnClickListener(null);
    view2131689844 = null;
    view2131689842.setOnClickListener(null);
    view2131689842 = null;
    // Detached and released like the numbered fields. A new click entry needs a matching pair of
    // lines here.
    viewStoreDecorate.setOnClickListener(null);
    viewStoreDecorate = null;

    this.target = null;
  }
}
