/*
 * Holds url, qrCodeImg and img for an updated store, with chaining setters for the first two.
 */
package com.alberel.seller.data.net.result;

import com.alberel.seller.data.common.Store;
import com.brivitro.base.utils.GsonUtil;

public class UpdateStoreResult {
    private String url;
    private String qrCodeImg;
    private String img;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public UpdateStoreResult setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public UpdateStoreResult setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
        return this;
    }

    /**
     * Writes only url into the given store, changing it in place, then returns GsonUtil.copy of
     * it; qrCodeImg and img are not applied.
     */
    public Store copy(Store store){
        store.setUrl(url);
        return GsonUtil.copy(store);
    }
}
