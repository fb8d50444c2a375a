/*
 * Sends analytics events and page timing to Umeng's MobclickAgent, using the BaseApp instance as
 * the context for calls that need one. init sets debug mode and the normal scenario type. The
 * Activity onResume and onPause overloads pair a page start or end with the session resume or
 * pause. The Fragment overloads record only the page. Each onResume should be matched by onPause
 * on the same object so that the page named by its simple class name gets closed.
 */
package com.brivitro.base.manager.umeng;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.brivitro.base.BaseApp;

/**
 * LogEvent
 * 应用程序事件工具类,由于目前使用友盟统计分析SDK,所以本类中方法使用友盟的MobclickAgent
 * 如果有改动统计平台,需要修改本类中的方法即可,如果本类没有提供你想要的方法,可以按照类似思路添
 * 加
 *
 */

public class LogEvent {
    //低设备内存
    public static final String EVENT_LOW_MEMORY_DEVICE = "low_memory_device:" + Build.BRAND + "-" + Build.MODEL;
    //系统内存清理
    public static final String EVENT_TRIM_MEMORY_LEVEL = "trim_memory_level";
    /**
     * The %d placeholder is filled in by the caller with String.format, so on a brand X, model Y
     * device a level of 20 gives X_Y_level20.
     */
    public static final String EVENT_TRIM_MEMORY_LEVEL_LABEL = Build.BRAND + "_" + Build.MODEL + "_level%d";

    /**
     * 添加应用程序事件
     *
     * @param eventId
     */
    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(BaseApp.getInstance(), eventId);
    }

    /**
     * 添加应用程序事件
     *
     * @param eventId
     * @param label
     */
    public static void onEvent(String eventId, String label) {
        MobclickAgent.onEvent(BaseApp.getInstance(), eventId, label);
    }

    /**
     * 友盟模式设置为普通模式
     *
     */
    public static void init(boolean isDebug) {
        MobclickAgent.setDebugMode(isDebug);
        MobclickAgent.setScenarioType(BaseApp.getInstance(), MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    /**
     * 在onResume()方法判断当前 Activity 或 Fragment 是否可见,调用Activity 或 Fragment 的 onResume 方法
     */
    public static void onResume (Activity activity) {
        if (activity != null) {
            // The page is named by its simple class name, so two classes with the same simple name
            // in different packages are reported as one page.
            MobclickAgent.onPageStart(activity.getClass().getSimpleName());
            MobclickAgent.onResume(activity);
        }
    }

    /**
     * 在onPause()方法判断当前 Activity 或 Fragment 是否可见,
     * 调用Activity 或 Fragment 的 onPause 方法
     */
    public static void onPause(Activity activity) {
        if (activity != null) {
            MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
            MobclickAgent.onPause(activity);
        }
    }

    /**
     * Only page timing is recorded here; the session calls are left to the Activity overloads.
     */
    public static void onResume (Fragment fragment) {
        if (fragment != null) {
            MobclickAgent.onPageStart(fragment.getClass().getSimpleName());
        }
    }

    public static void onPause(Fragment fragment) {
        if (fragment != null) {
            MobclickAgent.onPageEnd(fragment.getClass().getSimpleName());
        }
    }
}
