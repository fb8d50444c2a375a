package com.alberel.seller.event;

import com.alberel.seller.eventbus.EventBusUtil;

/**
 * Posts BusEvents to the app's event bus.
 */
public class EventBus {

    public static void post(BusEvent event) {
        EventBusUtil.sendEvent(event);
    }
}
