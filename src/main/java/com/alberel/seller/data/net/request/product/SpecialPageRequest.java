/*
 * Carries a specialId that stays the empty string until setSpecialId replaces it.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

public class SpecialPageRequest extends BaseUserInfo {
    private String specialId = "";

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }
}
