/*
 * Captures the current user id from UserManager once, when the request is constructed.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.manager.user.UserManager;

public class AdvertisementRequest {

    private String userId = UserManager.getInstance().getUserId();
}
