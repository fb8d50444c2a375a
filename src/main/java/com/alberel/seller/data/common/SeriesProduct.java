/*
 * Describes one variant of a series product: two property name/value pairs, price and profit
 * figures, and the on-shelves, changed and cloud flags. Getters give either labelled display text,
 * such as "销售价: ¥12.50", or bare two-decimal text from the *Double methods.
 */
package com.alberel.seller.data.common;

import java.io.Serializable;
import java.text.DecimalFormat;

public class SeriesProduct implements Serializable {


    private String id;
    private String code;
    /**
     * Two name/value string pairs, stored and returned as given.
     */
    private String propName1;
    private String propValue1;
    private String propName2;
    private String propValue2;
    //最低售价
    private double rangeMinPrice;
    private double rangeMaxPrice;

    //是否上架 0未上架 1上架
    private int isOnShelves;
    private double distributorPrice;
    private double retailPrice;
    private double profit;

    private int isChange;
    private int isOnShelvesYun;//0在云端  1不在云端

    /**
     * Only 1 means changed.
     */
    public boolean isChange() {
        return isChange == 1 ? true : false;
    }

    public boolean getIsOnShelvesYun() {
        // True for 0, marked in the field comment as in the cloud; the default 0 also reads true.
        return isOnShelvesYun == 0 ? true : false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPropName1() {
        return propName1;
    }

    public void setPropName1(String propName1) {
        this.propName1 = propName1;
    }

    public String getPropValue1() {
        return propValue1;
    }

    public void setPropValue1(String propValue1) {
        this.propValue1 = propValue1;
    }

    public String getPropName2() {
        return propName2;
    }

    public void setPropName2(String propName2) {
        this.propName2 = propName2;
    }

    public String getPropValue2() {
        return propValue2;
    }

    public void setPropValue2(String propValue2) {
        this.propValue2 = propValue2;
    }

    public void setRangeMinPrice(double rangeMinPrice) {
        this.rangeMinPrice = rangeMinPrice;
    }

    public double getRangeMaxPrice() {
        return rangeMaxPrice;
    }

    public void setRangeMaxPrice(double rangeMaxPrice) {
        this.rangeMaxPrice = rangeMaxPrice;
    }

    public boolean isOnShelves() {
        // Only 1 counts as on shelves.
        return isOnShelves == 1 ? true : false;
    }

    public void setIsOnShelves(int isOnShelves) {
        this.isOnShelves = isOnShelves;
    }

    public void setDistributorPrice(double distributorPrice) {
        this.distributorPrice = distributorPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    private String getFormatTwoDecimal(double num) {
        // Always two fraction digits with half-even rounding, e.g. 3 -> "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    public String getProfit() {
        StringBuilder stringBuilder = new StringBuilder();
        // Labelled profit text, e.g. profit 2.5 -> "能赚: ¥2.50".
        stringBuilder.append("能赚: ").append("¥").append(getFormatTwoDecimal(profit));
        return stringBuilder.toString();
    }

    public String getDistributorPrice() {
        StringBuilder stringBuilder = new StringBuilder();
        // Labelled purchase price, e.g. 10 -> "采购价: ¥10.00".
        stringBuilder.append("采购价: ").append("¥").append(getFormatTwoDecimal(distributorPrice));
        return stringBuilder.toString();
    }

    public String getRetailPrice() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("销售价: ").append("¥").append(getFormatTwoDecimal(retailPrice));
        return stringBuilder.toString();
    }

    public String getRangeMinPrice() {
        StringBuilder stringBuilder = new StringBuilder();
        // Labelled lowest price; this field has no raw getter, and getRangeMinPriceDouble gives
        // "10.00" without the label.
        stringBuilder.append("最低售价: ").append("¥").append(getFormatTwoDecimal(rangeMinPrice));
        return stringBuilder.toString();
    }

    public String getDistributorPriceDouble() {
        return getFormatTwoDecimal(distributorPrice);
    }

    public String getRetailPriceDouble() {
        String price = String.valueOf(retailPrice);
        if (price.contains("¥")) {
            retailPrice = Double.valueOf(price.substring(1, price.length()));
        }
        // Returns bare two-decimal text, e.g. 12.5 -> "12.50", while getSymbolRetailPriceDouble
        // adds the ¥ prefix.
        return getFormatTwoDecimal(retailPrice);
    }

    public String getSymbolRetailPriceDouble() {
        return "¥" + getFormatTwoDecimal(retailPrice);
    }

    public String getRangeMinPriceDouble() {
        return getFormatTwoDecimal(rangeMinPrice);
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }
}
