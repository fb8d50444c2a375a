/*
 * Binds LookLogisticsFragment's bill-code text and parcel list into its fields. It also hooks the
 * copy button to onViewClicked. The button view is held in a field only so that unbind can remove
 * its listener. unbind clears the fields and the listener together and refuses to run twice.
 */
package com.alberel.seller.business.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds LookLogisticsFragment's bill code and parcel list; the copy button calls
 * onViewClicked.
 */
public class LookLogisticsFragment_ViewBinding<T extends LookLogisticsFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the copy button so that unbind can detach its listener.
   */
  private View tvCopyBillcodeView;

  @UiThread
  public LookLogisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvParcelBillcode = Utils.findRequiredViewAsType(source, R.id.tv_parcel_billcode, "field 'tvParcelBillcode'", TextView.class);
    target.rvTvParcelInfo = Utils.findRequiredViewAsType(source, R.id.rv_tv_parcel_info, "field 'rvTvParcelInfo'", RecyclerView.class);
    // Looked up as a plain View, since no field of the fragment stores the button.
    view = Utils.findRequiredView(source, R.id.tv_copy_billcode, "method 'onViewClicked'");
    tvCopyBillcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument because only this one view calls it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvParcelBillcode = null;
    target.rvTvParcelInfo = null;

    // The listener holds the fragment through the captured target, so it must be removed to
    // release it.
    tvCopyBillcodeView.setOnClickListener(null);
    tvCopyBillcodeView = null;

    this.target = null;
  }
}
