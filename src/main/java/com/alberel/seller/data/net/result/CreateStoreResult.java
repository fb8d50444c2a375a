/*
 * Holds the id, url, qrCodeImg and img returned for a new store, with chaining setters for all but
 * img.
 */
package com.alberel.seller.data.net.result;

import com.alberel.seller.data.common.Store;
import com.brivitro.base.utils.GsonUtil;

public class CreateStoreResult {
    private String id;
    private String url;
    private String qrCodeImg;
    private String img;

    public String getUrl() {
        return url;
    }

    public CreateStoreResult setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public CreateStoreResult setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
        return this;
    }

    public String getId() {
        return id;
    }

    public CreateStoreResult setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Writes all four values into the given store, with img going to setImgUrl, so the caller's
     * object is changed in place. It then returns whatever GsonUtil.copy makes of that store.
     */
    public Store copy(Store store){
        store.setId(id);
        store.setUrl(url);
        store.setQrCodeImg(qrCodeImg);
        store.setImgUrl(img);
        return GsonUtil.copy(store);
    }

    public String getImg() {
        return img;
    }
}
