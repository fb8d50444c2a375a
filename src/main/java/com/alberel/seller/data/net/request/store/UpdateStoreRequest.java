/*
 * Forwards its user id and store straight to CreateStoreRequest, adding no fields or behavior.
 */
package com.alberel.seller.data.net.request.store;

import com.alberel.seller.data.common.Store;

//现在就和CreateStoreRequest一样
public class UpdateStoreRequest extends CreateStoreRequest {

    public UpdateStoreRequest(String userId, Store store) {
        super(userId, store);
    }
}
