package com.alberel.seller.eventbus;

/**
 * An EventBus message: a code telling what happened and optional data.
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
