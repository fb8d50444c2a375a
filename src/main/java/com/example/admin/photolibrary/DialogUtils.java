/*
 * Builds a new indeterminate, non-cancelable progress dialog on each call; CameraActivity shows it
 * while compressing.
 */
package com.example.admin.photolibrary;

import android.app.Activity;
import android.app.ProgressDialog;

public final class DialogUtils {
    public static ProgressDialog getInstance(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("请耐心等待!");
        dialog.setMessage("正在压缩图片...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }
}
