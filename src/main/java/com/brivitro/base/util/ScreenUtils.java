package com.brivitro.base.util;

import android.content.Context;

/**
 * Same as com.brivitro.base.utils.ScreenUtils, under the other package name.
 */
public class ScreenUtils extends com.brivitro.base.utils.ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        return getStatusHeight(context);
    }
}
