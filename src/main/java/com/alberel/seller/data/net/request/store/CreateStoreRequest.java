/*
 * Pairs a user id with a Store object; UpdateStoreRequest reuses this constructor and both fields
 * unchanged.
 */
package com.alberel.seller.data.net.request.store;

import com.alberel.seller.data.common.Store;

public class CreateStoreRequest {
    private String userId;
    private Store store;

    public CreateStoreRequest(String userId, Store store) {
        this.userId = userId;
        this.store = store;
    }
}
