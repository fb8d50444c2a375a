/*
 * Binds the five views of the web fragment's layout into its fields by id when constructed, and
 * clears them again on unbind.
 */
package com.alberel.seller.framework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberel.seller.R;

public class ZBWebViewFragment_ViewBinding<T extends ZBWebViewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ZBWebViewFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the field name string appears in that error.
        target.imageViewFailIco = Utils.findRequiredViewAsType(source, R.id.imageView_fail_ico, "field 'imageViewFailIco'", ImageView.class);
        target.textViewLoadFailTip = Utils.findRequiredViewAsType(source, R.id.textView_load_fail_tip, "field 'textViewLoadFailTip'", TextView.class);
        target.buttonReload = Utils.findRequiredViewAsType(source, R.id.button_reload, "field 'buttonReload'", Button.class);
        target.rlWebviewLoadFail = Utils.findRequiredViewAsType(source, R.id.rl_webview_load_fail, "field 'rlWebviewLoadFail'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageViewFailIco = null;
        target.textViewLoadFailTip = null;
        target.buttonReload = null;
        target.rlWebviewLoadFail = null;
        // After this, fields such as rlWebviewLoadFail are null, which the fragment's
        // showErrorView checks for.
        target.webView = null;

        this.target = null;
    }
}
