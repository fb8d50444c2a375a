/*
 * Adds or subtracts two doubles as BigDecimals built from their shortest decimal text, then
 * converts the result back to double.
 */
package com.brivitro.base.util;

import java.math.BigDecimal;

/**
 * <b>功能描述：</b> 精确的加减运算, so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
 */
public class ArithUtils {

    public static double add(double v1, double v2) {
        // Double.toString gives "0.1", not the long binary expansion of 0.1.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
