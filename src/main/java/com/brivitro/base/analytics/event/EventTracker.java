/*
 * Records a statistics event by its id, passing the id unchanged to LogEvent's onEvent.
 */
package com.brivitro.base.analytics.event;

import com.brivitro.base.manager.umeng.LogEvent;

/**
 * 统计事件, recorded through LogEvent.
 */
public class EventTracker extends LogEvent {

    public static void track(String eventId) {
        onEvent(eventId);
    }
}
