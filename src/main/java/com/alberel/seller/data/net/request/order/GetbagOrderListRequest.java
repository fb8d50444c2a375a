package com.alberel.seller.data.net.request.order;

import com.alberel.seller.data.common.PageRequest;
import com.alberel.seller.manager.user.UserManager;

/**
 * Adds a status and the current store ID to whatever PageRequest holds. storeId is read from
 * UserManager once, when the object is built, so a later store change is not reflected.
 */
public class GetbagOrderListRequest extends PageRequest{
    private String storeId;
    private int status;

    public GetbagOrderListRequest(int status) {
        super();
        this.status = status;
        this.storeId = UserManager.getInstance().getStoreId();
    }
}
