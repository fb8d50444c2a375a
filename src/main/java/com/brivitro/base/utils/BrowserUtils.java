/*
 * Opens a url in whichever app handles ACTION_VIEW for it.
 */
package com.brivitro.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * <b>功能描述：</b> 用系统浏览器打开网页
 */
public class BrowserUtils {

    /**
     * An empty url opens nothing.
     */
    public static void openUrl(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app handles the url, the ActivityNotFoundException is not caught here.
        context.startActivity(intent);
    }
}
