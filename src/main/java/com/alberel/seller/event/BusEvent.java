package com.alberel.seller.event;

import com.alberel.seller.eventbus.Event;

/**
 * An Event whose code is read as its type.
 */
public class BusEvent extends Event<Object> {

    public BusEvent(int type) {
        this(type, null);
    }

    public BusEvent(int type, Object data) {
        super(type, data);
    }

    public int getType() {
        return getCode();
    }
}
