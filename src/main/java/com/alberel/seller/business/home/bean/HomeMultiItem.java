/*
 * Describes one home floor. Its floor type is returned as the item type for the list, and its
 * items carry the image, the text and the target of each tap.
 */
package com.alberel.seller.business.home.bean;

import java.util.List;

/**
 * 首页楼层：floorType 为楼层类型（1 轮播，2 分类，3 横向爆品，4 通栏，5 一托二，6 二托二，7 四并排）。
 */
public class HomeMultiItem extends ViewItemBean {
    private int floorType;
    private List<FloorDataBean> floorData;

    @Override
    public int getItemType() {
        // The floor type is the item type itself, so a floor of type 5 is reported as item type 5,
        // with no mapping.
        return floorType;
    }

    @Override
    public List<FloorDataBean> getFloorData() {
        return floorData;
    }

    /**
     * 楼层中的一项，redirectType：1 H5 链接，2 专场，3 商品
     */
    public static class FloorDataBean {
        private String uploadImage;
        private String iconName;
        /**
         * Selects which of the target fields below applies to a tap on this item.
         */
        private int redirectType;
        private String linkUrl;
        private String specialId;
        private String productCode;
        private String productId;
        private String mainTitle;
        private String subTitle;
        private String productName;
        /**
         * price and profit are kept as strings, so nothing here parses them as numbers.
         */
        private String price;
        private String profit;

        public String getUploadImage() {
            return uploadImage;
        }

        public String getIconName() {
            return iconName;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSpecialId() {
            return specialId;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductId() {
            return productId;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getProfit() {
            return profit;
        }
    }
}
