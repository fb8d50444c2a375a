/*
 * Gives code in the bus package the same events, built from a type and its data.
 */
package com.alberel.seller.bus;

/**
 * com.alberel.seller.event.BusEvent under another package.
 */
public class BusEvent extends com.alberel.seller.event.BusEvent {

    public BusEvent(int type, Object data) {
        super(type, data);
    }
}
