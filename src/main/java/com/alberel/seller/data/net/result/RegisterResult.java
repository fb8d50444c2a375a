/*
 * Holds a User and a token string, each with a getter and a setter that returns this for chaining;
 * both start null.
 */
package com.alberel.seller.data.net.result;

import com.alberel.seller.data.common.User;

public class RegisterResult {
    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public RegisterResult setUser(User user) {
        this.user = user;
        return this;
    }

    public String getToken() {
        return token;
    }

    public RegisterResult setToken(String token) {
        this.token = token;
        return this;
    }
}
