/* A small stand-in for the Umeng analytics library, written for this app: it reports nothing. */
package com.umeng.analytics;

import android.content.Context;

/** Event and page statistics: no-ops. */
public final class MobclickAgent {

    /** Kinds of app scenario the statistics can be set to. */
    public enum EScenarioType {
        E_UM_NORMAL
    }

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
