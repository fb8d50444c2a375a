/*
 * Request body for setting a new password with a phone number and SMS code. Marked for encryption
 * through IEncrytData.
 */
package com.alberel.seller.data.net.request.account;

/**
 * 凭短信验证码重设密码，加密提交。
 */
public class ResetPasswordRequest extends SSORequest implements IEncrytData {
    private String phone;
    private String password;
    private String verifyCode;

    public ResetPasswordRequest(String phone, String password, String verifyCode) {
        this.phone = phone;
        this.password = password;
        this.verifyCode = verifyCode;
    }
}
