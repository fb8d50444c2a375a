package com.alberel.seller.data.common;

import java.util.List;

/**
 * The bound payment account and the ID data submitted for review.
 */
public class BindPayment {
    private String name;
    private String account;
    private String idCardname;
    private String idCardNo;
    /**
     * 身份证照片: front, then back.
     */
    private List<String> imgList;

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getIdCardname() {
        return idCardname;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
