/*
 * Looks up the four views of EditDialog by id within source and stores them directly in the
 * dialog's fields, failing when any view is absent or of another type. It writes those fields
 * directly, which is why they are package-visible in EditDialog and this class shares its package.
 * unbind clears the fields and the held target; a second call throws IllegalStateException.
 */
package com.alberel.seller.framework.view.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

public class EditDialog_ViewBinding<T extends EditDialog> implements Unbinder {
  protected T target;

  @UiThread
  public EditDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or of the wrong
    // type.
    target.textViewOk = Utils.findRequiredViewAsType(source, R.id.textView_ok, "field 'textViewOk'", TextView.class);
    target.textViewCanel = Utils.findRequiredViewAsType(source, R.id.textView_canel, "field 'textViewCanel'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editText'", EditText.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewOk = null;
    target.textViewCanel = null;
    target.editText = null;
    target.editTitle = null;

    this.target = null;
  }
}
