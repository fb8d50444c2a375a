/*
 * Carries a phone number, password, verification code and AuthEntity for a registration call,
 * built on SSORequest and marked with IEncrytData.
 */
package com.alberel.seller.data.common;

import com.alberel.seller.data.net.request.account.IEncrytData;
import com.alberel.seller.data.net.request.account.SSORequest;

public class RegisterRequest extends SSORequest implements IEncrytData{
    private String phone;
    private String password;
    private String verifyCode;
    private AuthEntity authEntity;

    /**
     * Stores all four values as given with no checks, so nulls are accepted; each setter returns
     * this for chaining.
     */
    public RegisterRequest(String phone, String password, String verifyCode, AuthEntity authEntity) {
        this.phone = phone;
        this.password = password;
        this.verifyCode = verifyCode;
        this.authEntity = authEntity;
    }

    public String getPhone() {
        return phone;
    }

    public RegisterRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public RegisterRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public RegisterRequest setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public AuthEntity getAuthEntity() {
        return authEntity;
    }

    public RegisterRequest setAuthEntity(AuthEntity authEntity) {
        this.authEntity = authEntity;
        return this;
    }
}
