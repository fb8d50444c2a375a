/*
 * Shipping entry with info text and a numeric time, no accessors.
 */
package com.alberel.seller.data.common;

public class Ship {
    private String info;
    private long time;
}
