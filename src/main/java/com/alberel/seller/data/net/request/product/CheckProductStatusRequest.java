/*
 * Carries one code string; the empty default is always replaced by the constructor argument, even
 * null.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

public class CheckProductStatusRequest extends BaseUserInfo {

    private String code = "";

    public CheckProductStatusRequest(String code) {
        this.code = code;
    }
}
