/*
 * Request body for account-and-password login. Marked for encryption through IEncrytData.
 */
package com.alberel.seller.data.net.request.account;

/**
 * 账号密码登录，加密提交。
 */
public class LoginRequest extends SSORequest implements IEncrytData {
    private String account;
    private String password;
    private boolean ztLogin;

    public LoginRequest(String account, String password, boolean ztLogin, int userType) {
        this.account = account;
        this.password = password;
        this.ztLogin = ztLogin;
        // userType is not declared here, so it is the SSORequest field this subclass fills.
        this.userType = userType;
    }
}
