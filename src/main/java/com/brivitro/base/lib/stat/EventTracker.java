package com.brivitro.base.lib.stat;

import com.brivitro.base.manager.umeng.LogEvent;

/**
 * 统计事件; onEvent comes from LogEvent.
 */
public class EventTracker extends LogEvent {
}
