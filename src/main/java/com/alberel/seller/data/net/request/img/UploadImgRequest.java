package com.alberel.seller.data.net.request.img;

/**
 * Holds one image string for upload; setImg returns this, so calls can be chained.
 */
public class UploadImgRequest {
    private String img;

    public String getImg() {
        return img;
    }

    public UploadImgRequest setImg(String img) {
        this.img = img;
        return this;
    }
}
