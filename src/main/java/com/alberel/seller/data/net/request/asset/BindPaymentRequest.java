/*
 * Request body for binding a payout account. It inherits the user and store IDs captured by
 * BaseUserInfo and adds an account type, holder name, account, ID-card name and number, and a list
 * of image strings. Every setter returns this, so changes can be chained after construction.
 */
package com.alberel.seller.data.net.request.asset;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

import java.util.List;

public class BindPaymentRequest extends BaseUserInfo {

    /**
     * The constructor always assigns type, so this default is replaced even when the caller passes
     * null.
     */
    private String type = "ALIPAY";
    private String name;
    private String account;
    private String idCardname;
    private String idCardNo;
    private List<String>  imgList;

    public BindPaymentRequest(String type, String name, String account, String idCardname, String idCardNo, List<String> imgList) {
        this.type = type;
        this.name = name;
        this.account = account;
        this.idCardname = idCardname;
        this.idCardNo = idCardNo;
        // The list is stored as passed, so later changes the caller makes to it show up in this
        // request.
        this.imgList = imgList;
    }

    public String getType() {
        return type;
    }

    public BindPaymentRequest setType(String type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public BindPaymentRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public BindPaymentRequest setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getIdCardname() {
        return idCardname;
    }

    public BindPaymentRequest setIdCardname(String idCardname) {
        this.idCardname = idCardname;
        return this;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public BindPaymentRequest setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
        return this;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public BindPaymentRequest setImgList(List<String> imgList) {
        this.imgList = imgList;
        return this;
    }
}
