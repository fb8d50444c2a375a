package com.alberel.seller.bus;

import com.alberel.seller.eventbus.EventBusUtil;

/**
 * Posts BusEvents to the app's event bus.
 */
public class AppBus {

    public static void post(BusEvent event) {
        EventBusUtil.sendEvent(event);
    }
}
