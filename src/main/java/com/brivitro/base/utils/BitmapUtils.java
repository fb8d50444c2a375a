/*
 * Decodes a bitmap from a file path through FileUtil, or from a resource id through BitmapFactory
 * using the application's resources.
 */
package com.brivitro.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivitro.base.BaseApp;

/**
 * <b>功能描述：</b> 图片解码工具类
 */
public class BitmapUtils {

    /**
     * 解码图片文件, full size.
     */
    public static Bitmap decodeFile(String path) {
        return FileUtil.getBitmap(path);
    }

    /**
     * 解码图片资源
     */
    public static Bitmap decodeResource(int resId) {
        // BitmapFactory returns null when the resource cannot be decoded.
        return BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), resId);
    }
}
