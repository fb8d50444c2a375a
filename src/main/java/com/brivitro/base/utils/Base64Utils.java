package com.brivitro.base.utils;

import android.graphics.Bitmap;

/**
 * <b>功能描述：</b> Base64 编码工具类, with bitmaps.
 */
public class Base64Utils extends Base64Util {

    /**
     * 图片转为 Base64 文本 (JPEG)
     */
    public static String encodeBitmap(Bitmap bitmap) {
        return encode(Util.bitmap2Bytes(bitmap));
    }
}
