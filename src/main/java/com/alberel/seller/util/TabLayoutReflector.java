package com.alberel.seller.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitro.base.utils.DensityUtils;

import java.lang.reflect.Field;

/**
 * Narrows each tab of a support TabLayout to its title, so the indicator under a tab is as wide
 * as the text. Call it after the tabs are laid out.
 */
public class TabLayoutReflector {

    public static void apply(TabLayout tabLayout) throws NoSuchFieldException, IllegalAccessException {
        Field stripField = TabLayout.class.getDeclaredField("slidingTabIndicator");
        stripField.setAccessible(true);
        LinearLayout strip = (LinearLayout) stripField.get(tabLayout);
        int margin = DensityUtils.dp2px(tabLayout.getContext(), 10);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            Field textField = tabView.getClass().getDeclaredField("textView");
            textField.setAccessible(true);
            TextView textView = (TextView) textField.get(tabView);
            int width = textView.getWidth();
            if (width == 0) {
                textView.measure(0, 0);
                width = textView.getMeasuredWidth();
            }
            tabView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.width = width;
            params.leftMargin = margin;
            params.rightMargin = margin;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }
}
