/*
 * Adds string-array lookup to Util's helpers, reading from the running application's resources.
 */
package com.brivitro.base.util;

import com.brivitro.base.BaseApp;
import com.brivitro.base.utils.Util;

/**
 * <b>功能描述：</b> 资源工具类; getColor comes from Util.
 */
public class ResUtils extends Util {

    public static String[] getStringArray(int arrayRes) {
        return BaseApp.getInstance().getResources().getStringArray(arrayRes);
    }
}
