/*
 * Holds the logged-in user's id and name as parsed from the login and registration replies.
 */
package com.alberel.seller.data.common;

import com.alberel.seller.net.BaseBean;

/**
 * 登录用户信息，登录、注册返回，由 UserManager 保存。
 */
public class User extends BaseBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
