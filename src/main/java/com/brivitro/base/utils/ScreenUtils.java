/*
 * Reads the screen width from the display metrics and the status bar height from StatusBarUtils,
 * both in pixels.
 */
package com.brivitro.base.utils;

import android.content.Context;

/**
 * <b>功能描述：</b> 屏幕尺寸工具类
 */
public class ScreenUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
