/*
 * Captures the current user and store IDs from UserManager once, at construction.
 */
package com.alberel.seller.data.net.request.account;

import com.alberel.seller.manager.user.UserManager;

public class BaseUserInfo {

    private String userId;

    private String storeId;

    public BaseUserInfo(){
        userId = UserManager.getInstance().getUserId();
        storeId = UserManager.getInstance().getStoreId();
    }
}
