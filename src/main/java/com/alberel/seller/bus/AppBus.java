package com.alberel.seller.bus;

/**
 * Posts BusEvents to the app's event bus: the same as com.alberel.seller.event.EventBus.
 */
public class AppBus extends com.alberel.seller.event.EventBus {
}
