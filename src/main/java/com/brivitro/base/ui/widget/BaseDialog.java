package com.brivitro.base.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Base of the app's own-layout dialogs. The window has no title bar; subclasses set their
 * content view and draw any title themselves.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Must come before any setContentView, which subclasses may call in their constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
