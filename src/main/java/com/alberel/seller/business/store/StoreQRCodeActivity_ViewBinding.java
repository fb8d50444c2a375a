/*
 * Binds the store name under the QR code into StoreQRCodeActivity's qrCodeName. It also sends taps
 * on the save button to onClickListener(View). The button view is held only for unbind, which
 * removes its listener, clears the name field and refuses a second call.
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
 * Binds the store name under the QR code; the save button calls onClickListener.
 */
public class StoreQRCodeActivity_ViewBinding<T extends StoreQRCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the save button so that unbind can detach its listener.
   */
  private View storeQrCodeSaveView;

  @UiThread
  public StoreQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.qrCodeName = Utils.findRequiredViewAsType(source, R.id.qr_code_name, "field 'qrCodeName'", TextView.class);
    // Looked up as a plain View because the activity keeps no field for the button.
    view = Utils.findRequiredView(source, R.id.store_qr_code_save, "method 'onClickListener'");
    storeQrCodeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, although only this button is wired to
        // onClickListener.
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if unbind runs again after target was cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrCodeName = null;

    // Removing the listener releases the activity that the listener captured.
    storeQrCodeSaveView.setOnClickListener(null);
    storeQrCodeSaveView = null;

    this.target = null;
  }
}
