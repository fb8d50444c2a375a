package com.alberel.seller.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers on, and posts events to, the default EventBus.
 */
public class EventBusUtil {

    /**
     * A subscriber already registered is left as it is.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
