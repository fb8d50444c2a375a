/*
 * Holds the third-party authorization result under fixed keys. create copies six values out of the
 * callback map into a new entity.
 */
package com.alberel.seller.data.common;

import com.alberel.seller.net.BaseBean;

import java.util.Map;

/**
 * 第三方授权信息（友盟授权回调的数据），注册时随 RegisterRequest 提交。
 */
public class AuthEntity extends BaseBean {
    private String uid;
    private String openid;
    private String unionid;
    private String accessToken;
    private String name;
    private String iconurl;

    /**
     * Any missing key leaves its field null. A null map throws NullPointerException at the first
     * get.
     */
    public static AuthEntity create(Map<String, String> data) {
        AuthEntity entity = new AuthEntity();
        entity.uid = data.get("uid");
        entity.openid = data.get("openid");
        entity.unionid = data.get("unionid");
        entity.accessToken = data.get("accessToken");
        entity.name = data.get("name");
        entity.iconurl = data.get("iconurl");
        return entity;
    }
}
