/*
 * Limits an EditText to amounts of money, and formats amounts with two decimals through Price.
 */
package com.brivitro.base.money;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.brivitro.base.common.Price;

/**
 * 金额输入与显示
 */
public class MoneyUtils {

    /**
     * 金额输入: digits with at most one point and two decimals; any other edit is dropped.
     */
    public static void setMoneyInputFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit: the head of dest kept before
                // the edit, the inserted slice of source, then the tail kept after it.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Returning null keeps the edit and an empty string drops it, so "12.3" plus a
                // typed "45" gives "12.345", which fails.
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }

    /**
     * 12.5 gives "12.50".
     */
    public static String formatMoney(double money) {
        return Price.format(money);
    }
}
