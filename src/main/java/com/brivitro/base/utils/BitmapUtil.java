/*
 * Keeps the older class name and offers getBmpRes as another name for decodeResource.
 */
package com.brivitro.base.utils;

import android.graphics.Bitmap;

/**
 * Older name of BitmapUtils.
 */
public class BitmapUtil extends BitmapUtils {

    public static Bitmap getBmpRes(int resId) {
        return decodeResource(resId);
    }
}
