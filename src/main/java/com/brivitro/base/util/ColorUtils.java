/*
 * Turns a color resource id into a color value through Util.getColor.
 */
package com.brivitro.base.util;

import com.brivitro.base.utils.Util;

/**
 * <b>功能描述：</b> 颜色工具类
 */
public class ColorUtils {

    /**
     * 颜色资源id转为颜色值
     */
    public static int parseColor(int colorRes) {
        return Util.getColor(colorRes);
    }
}
