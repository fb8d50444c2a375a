/*
 * Request body for logging in with an app id and access token. Marked for encryption through
 * IEncrytData.
 */
package com.alberel.seller.data.net.request.account;

/**
 * 内部账号登录（innerLogin），加密提交。
 */
public class InnerLoginRequest extends SSORequest implements IEncrytData {
    private String appid;
    private String accessToken;

    public InnerLoginRequest(String appid, String accessToken) {
        this.appid = appid;
        this.accessToken = accessToken;
    }
}
