/*
 * Carries the phone number for a verification-code request; setPhone returns this, so calls can be
 * chained.
 */
package com.alberel.seller.data.net.request.account;

public class SendVerifyCodeRequest extends SSORequest {

    private String phone;

    public SendVerifyCodeRequest(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public SendVerifyCodeRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
