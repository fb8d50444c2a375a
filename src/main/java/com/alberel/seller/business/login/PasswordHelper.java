/*
 * Shows or hides the password in a login, register or reset page by handing each toggle to
 * VisibleHelper's update.
 */
package com.alberel.seller.business.login;

import android.widget.EditText;
import android.widget.ImageView;

/**
 * 登录、注册、找回密码页面的密码显示切换，即 VisibleHelper。
 */
public class PasswordHelper extends VisibleHelper {

    public PasswordHelper(EditText editText, ImageView imageView) {
        super(editText, imageView);
    }

    /**
     * Adds no logic of its own; each call is one update of the superclass.
     */
    public void toggle() {
        update();
    }
}
