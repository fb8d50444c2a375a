/*
 * Holds a product detail page: description and about text, the Product itself, and two lists of
 * image strings, one for the gallery and one for graphic details.
 */
package com.alberel.seller.data.common;

import java.util.List;

public class ProductDetail {

    private String desc;
    private String aboutAlbeRel;
    private Product product;

    /**
     * The getters return the stored lists themselves, so changes a caller makes show up here; both
     * lists are null until set.
     */
    private List<String> imgList;
    private List<String> graphicDetailList;

    public ProductDetail() {
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<String> getGraphicDetailList() {
        return graphicDetailList;
    }

    public void setGraphicDetailList(List<String> graphicDetailList) {
        this.graphicDetailList = graphicDetailList;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAboutAlbeRel() {
        return aboutAlbeRel;
    }

    public void setAboutAlbeRel(String aboutAlbeRel) {
        this.aboutAlbeRel = aboutAlbeRel;
    }

    public Product getProduct() {
        return product;
    }
}
