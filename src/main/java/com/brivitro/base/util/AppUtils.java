package com.brivitro.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * <b>功能描述：</b> 应用信息工具类
 */
public class AppUtils {

    /**
     * 版本名称, such as "1.0"; empty when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 当前版本, as the version check compares it.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }
}
