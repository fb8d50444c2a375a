/*
 * Holds the login reply: token, user and store, parsed from the reply and read back unchanged.
 */
package com.alberel.seller.data.net.result;

import com.alberel.seller.data.common.Store;
import com.alberel.seller.data.common.User;

/**
 * 登录结果：token、用户，以及已开店用户的店铺（未开店为 null）。
 */
public class LoginResult {
    private String token;
    private User user;
    private Store store;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public Store getStore() {
        return store;
    }
}
