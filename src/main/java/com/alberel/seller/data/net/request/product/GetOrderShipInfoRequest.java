/*
 * Holds a single id string passed in at construction, unchanged.
 */
package com.alberel.seller.data.net.request.product;

public class GetOrderShipInfoRequest {
    private String id;

    public GetOrderShipInfoRequest(String id) {
        this.id = id;
    }
}
