package com.brivitro.base.ui.widget;

import android.app.Activity;

/**
 * Drop-down menu: a ListPopup sized to its content.
 */
public class MenuPopupWindow extends ListPopup {

    public MenuPopupWindow(Activity activity) {
        super(activity);
    }
}
