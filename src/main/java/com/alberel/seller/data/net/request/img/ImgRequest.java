package com.alberel.seller.data.net.request.img;

/**
 * Holds one image string; setImg returns this, so calls can be chained.
 */
public class ImgRequest {
    private String img;

    public String getImg() {
        return img;
    }

    public ImgRequest setImg(String img) {
        this.img = img;
        return this;
    }
}
