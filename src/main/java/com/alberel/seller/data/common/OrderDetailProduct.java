package com.alberel.seller.data.common;

/**
 * A product line of the order detail: the same fields as a line of the order list.
 */
public class OrderDetailProduct extends OrderProduct {
}
