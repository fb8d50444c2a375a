/*
 * Exposes the img_original field through getImgUrl, with no setter.
 */
package com.alberel.seller.data.net.result;

public class ImgResult {
    private String img_original;

    public String getImgUrl() {
        return img_original;
    }
}
