package com.brivitro.base.event.tracker;

import android.app.Activity;

import com.brivitro.base.manager.umeng.LogEvent;

/**
 * 统计事件; onEvent comes from LogEvent.
 */
public class EventTracker extends LogEvent {

    /**
     * LogEvent keeps nothing per activity, so there is nothing to release.
     */
    public static void release(Activity activity) {
    }
}
