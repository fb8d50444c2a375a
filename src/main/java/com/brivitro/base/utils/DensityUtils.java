package com.brivitro.base.utils;

import android.content.Context;

/**
 * <b>功能描述：</b> 尺寸换算工具类
 */
public class DensityUtils {

    /**
     * dp转px, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * Util.getDensity(context) + 0.5f);
    }
}
