/*
 * Holds a store profile: name, links, QR code and cover image, owner and service contacts,
 * introduction and decoration style. It also tracks a pending image upload kept out of
 * serialization. After a server call, the copy methods merge the returned url, QR code and image,
 * and on create also the id. isCreated decides from the name and image whether the profile is
 * complete.
 */
package com.alberel.seller.data.common;

import android.text.TextUtils;

import com.alberel.seller.data.net.result.CreateStoreResult;
import com.alberel.seller.data.net.result.UpdateStoreResult;
import com.alberel.seller.net.BaseBean;

public class Store extends BaseBean {
    private String id;
    private String name;
    private String url;
    private String qrCodeImg;
    private String img;

    private String bossPhone;//店长电话
    private String bossName;//店长名称
    private String bossQQ;
    private String csrQQ;//客服QQ
    private String csrWeixin;//客服微信
    private String introduction;//店铺介绍
    private String decorationStyle;

    /**
     * Transient, so serializers that honour the keyword skip these upload fields.
     */
    transient String imgData;
    transient boolean isImgChanged;

    public boolean isCreated() {
        // Needs a non-empty name and a non-null image; an empty image string still counts.
        return !TextUtils.isEmpty(name) && img != null;
    }

    public String getDecorationStyle() {
        return decorationStyle;
    }

    public Store setDecorationStyle(String decorationStyle) {
        this.decorationStyle = decorationStyle;
        return this;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public Store setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Store setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;

    }

    public String getImgUrl() {
        // Reads the img field, which setImgUrl and both copy methods write.
        return img;
    }

    public void setImgUrl(String url) {
        img = url;
    }

    public boolean isImgChanged() {
        return isImgChanged;
    }

    public void setImgData(String img) {
        // Keeps the image text that getImgBase64 returns and raises isImgChanged; nothing in this
        // class lowers the flag again.
        this.imgData = img;
        this.isImgChanged = true;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCsrWeixin() {
        return csrWeixin;
    }

    public void setCsrWeixin(String csrWeixin) {
        this.csrWeixin = csrWeixin;
    }

    public String getCsrQQ() {
        return csrQQ;
    }

    public void setCsrQQ(String csrQQ) {
        this.csrQQ = csrQQ;
    }

    public String getBossName() {
        return bossName;
    }

    public void setBossName(String bossName) {
        this.bossName = bossName;
    }

    public String getBossPhone() {
        return bossPhone;
    }

    public void setBossPhone(String bossPhone) {
        this.bossPhone = bossPhone;
    }

    public String getBossQQ() {
        return bossQQ;
    }

    public void setBossQQ(String bossQQ) {
        this.bossQQ = bossQQ;
    }

    public String getId() {
        return id;
    }

    public Store setId(String id) {
        this.id = id;
        return this;
    }

    public String getImgBase64() {
        return imgData;
    }

    public Store fake() {
        // Overwrites the seven profile and contact fields with fixed demo values and leaves id,
        // url and images alone.
        this.name = "demo_user";
        this.introduction = "xxxxxxxxxxxx";
        this.csrWeixin = "10000001";
        this.csrQQ = "10000001";
        this.bossName = "demo_user";
        this.bossPhone = "13800000000";
        this.bossQQ = "10000002";
        return this;
    }

    public Store copy(UpdateStoreResult result) {
        // Keeps the id and replaces url, QR code and image, even with nulls if the result has
        // none.
        this.url = result.getUrl();
        this.qrCodeImg = result.getQrCodeImg();
        this.img = result.getImg();
        return this;
    }

    public Store copy(CreateStoreResult result) {
        // Like the update copy, but also takes the new id from the result.
        this.id = result.getId();
        this.url = result.getUrl();
        this.qrCodeImg = result.getQrCodeImg();
        this.img = result.getImg();
        return this;
    }
}
