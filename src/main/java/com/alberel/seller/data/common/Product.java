/*
 * Holds one product's data and turns its numbers into display strings: prices become two-decimal
 * text, usually prefixed with ¥, and series products get min-max ranges. Forward and sold counts
 * are shortened with 万 or 亿 units. Status flags are stored as ints and read back as booleans. The
 * on-shelves flag decides which labels, toolbar titles and edit texts the editing screens get. It
 * also acts as a home-list view item with the fixed type 8 and as a search item matched against
 * its name.
 */
package com.alberel.seller.data.common;

import android.text.TextUtils;

import com.alberel.seller.R;
import com.alberel.seller.business.home.bean.ViewItemBean;
import com.brivitro.base.common.Searcher;
import com.brivitro.base.utils.Util;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class Product extends ViewItemBean implements Serializable, Searcher.ISearchItem {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_ON_SHELVES = 1;
    public static final int TYPE_OFF_SHELVES = 2;
    private String id;
    private String name;
    private String url;
    private String imgUrl;
    private double retailPrice;//价格
    /**
     * Inclusive lower bound used by isInRange; there is no upper bound.
     */
    private double rangeMinPrice;
    private String categoryName;
    private String categoryId;

    private int forwardCount;
    private int soldCount;
    private String code;

    //是否上架 0未上架 1上架
    private int isOnShelves;
    private int inventoryCount;

    private String productName;

    private String masterImageUrl;
    private double distributorPrice;
    private double retailMinPrice;
    private double retailMaxPrice;
    private double maxProfit;
    private double minProfit;
    private double profit;

    //商品类型 2、3为系列商品

    private int productType;
    private List<SeriesProduct> seriesProduct;
    private double distributorMaxPrice;
    private double distributorMinPrice;
    private int isChange;
    private String changeReason;
    private int isOnShelvesYun;//0在云端  1不在云端

    private String productCode;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public List<SeriesProduct> getSeriesProduct() {
        return seriesProduct;
    }

    public void setSeriesProduct(List<SeriesProduct> seriesProduct) {
        this.seriesProduct = seriesProduct;
    }

    /**
     * The "0.00" pattern always gives two fraction digits and no grouping, e.g. 5 -> "5.00",
     * 1234.5 -> "1234.50"; DecimalFormat rounds half-even by default.
     */
    private String getFormatTwoDecimal(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    /**
     * Tests are strict, so exactly 10000 stays "10000"; above that 12345 -> 1.2345 -> "1.2万",
     * 20000 -> "2万" since "0.#" drops a trailing zero, and 150000000 -> "1.5亿".
     */
    private String getFormatTwoDecimalRemove0(int count) {
        String fCount;
        if (count > 10000 * 10000) {
            fCount = new DecimalFormat("0.#").format(count / (1.0 * 10000 * 10000)) + "亿";
        } else if (count > 10000) {
            fCount = new DecimalFormat("0.#").format(count / (1.0 * 10000)) + "万";
        } else {
            fCount = String.valueOf(count);
        }
        return fCount;
    }

    /**
     * Range text from the min and max profit, e.g. 1.5 and 3 -> "¥1.50-¥3.00"; the two distributor
     * and retail range getters below follow the same shape.
     */
    public String getSerialProductProfit() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("¥").append(getFormatTwoDecimal(minProfit)).append("-").append("¥").append(getFormatTwoDecimal(maxProfit));
        return stringBuilder.toString();
    }

    public String getSerialProductDistributor() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("¥").append(getFormatTwoDecimal(distributorMinPrice)).append("-").append("¥").append(getFormatTwoDecimal(distributorMaxPrice));
        return stringBuilder.toString();
    }

    public String getSerialProductRetail() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("¥").append(getFormatTwoDecimal(retailMinPrice)).append("-").append("¥").append(getFormatTwoDecimal(retailMaxPrice));
        return stringBuilder.toString();
    }

    public String getProfit() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("¥").append(getFormatTwoDecimal(profit));
        return stringBuilder.toString();
    }

    /**
     * 是否为系列商品
     */
    public boolean isSerialProduct() {
        // Only types 2 and 3 count as series; any other value is a single product.
        return productType == 2 || productType == 3;
    }

    /**
     * 商品是否已变更
     */
    public boolean isChange() {
        // Only the value 1 means changed; 0 or any other value reads as unchanged.
        return isChange == 1 ? true : false;
    }

    public String getChangeReason() {
        return changeReason;
    }

    /**
     * 系列商品是否在云端
     */
    public boolean getIsOnShelvesYun() {
        // True for flag 0, which the field comment marks as in the cloud, so an unset field also
        // reads true.
        return isOnShelvesYun == 0 ? true : false;
    }

    public String getId() {
        return id;
    }

    public Product setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        // Strips <em> and </em> markers and writes the cleaned name back into the field, so later
        // calls and isContains see plain text; a null name stays null.
        if (name != null) {
            name = name.replace("<em>", "");
            name = name.replace("</em>", "");
        }
        return name;
    }

    public Product setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isStockOut() {
        // Only an exact zero counts as out of stock.
        return inventoryCount == 0;
    }

    public String getForwardCount() {
        return getFormatTwoDecimalRemove0(forwardCount);
    }

    public String getSoldCount() {
        return getFormatTwoDecimalRemove0(soldCount);
    }

    @Override
    public int getItemType() {
        // Fixed view type that ViewItemBean lists use for product rows.
        return 8;
    }

    public void updateForward() {
        // Raises the raw counter; getForwardCount shows the shortened form, so 10000 -> 10001
        // turns "10000" into "1万".
        this.forwardCount++;
    }

    public boolean isSameRetailPrice(String price) {
        // Exact double comparison after parsing, so "12.50" matches 12.5; Double.parseDouble
        // throws on null or non-numeric text.
        return Double.parseDouble(price) == retailPrice;
    }

    public double getRetail() {
        return retailPrice;
    }

    public Product setRetailPrice(String retailPrice) {
        // If parsing fails, the stack trace is printed, the old price is kept and the chain still
        // returns this.
        try {
            this.retailPrice = Double.parseDouble(retailPrice);
        } catch (Throwable th) {
            th.printStackTrace();
        }

        return this;
    }

    public String getDistributorPrice() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("¥").append(getFormatTwoDecimal(distributorPrice));
        return stringBuilder.toString();
    }

    public String getRetailPrice() {
        // Unlike getSymbolRetailPrice this has no ¥ prefix; getRetail gives the raw double.
        return getFormatTwoDecimal(retailPrice);
    }

    public String getSymbolRetailPrice() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("¥").append(getFormatTwoDecimal(retailPrice));
        return stringBuilder.toString();
    }

    public String getRangeMinPrice() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("¥").append(getFormatTwoDecimal(rangeMinPrice));
        return stringBuilder.toString();
    }

    public boolean isOnShelves() {
        return isOnShelves == 1 ? true : false;
    }

    public Product setOnShelves(boolean onShelves) {
        // Maps true to 1 and false to 0, the only values isOnShelves distinguishes.
        this.isOnShelves = onShelves ? 1 : 0;
        return this;
    }

    public int getIsOnShelves() {
        return isOnShelves;
    }

    public void setIsOnShelves(int isOnShelves) {
        // Raw value; anything other than 1 reads as off shelves.
        this.isOnShelves = isOnShelves;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Product setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMasterImageUrl() {
        return masterImageUrl;
    }

    public void setMasterImageUrl(String masterImageUrl) {
        this.masterImageUrl = masterImageUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCode() {
        return code;
    }

    public Product setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public boolean isContains(String msg) {
        // Case-sensitive substring match on the cleaned name; a null query or a null name gives
        // false.
        return msg != null && getName() != null && getName().contains(msg);
    }

    public String getUrl() {
        return url;
    }

    public Product setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isInRange(double price) {
        return price >= rangeMinPrice;
    }

    public Category getCategory() {
        // Builds a new Category from the current id and name on every call.
        return new Category(categoryId, categoryName);
    }

    public boolean isEnablePutOnShelves() {
        // True when the product has no id (it is not in the seller's list) or is currently off
        // shelves.
        return id == null || !isOnShelves();
    }

    public boolean isInMyProductList() {
        return id != null;
    }

    public Product getDefaultData(Product product) {
        // Falls back to this product only when the argument is null.
        if (product == null) {
            return this;
        } else {
            return product;
        }

    }

    public String getProductStatus() {
        // Offers the opposite action: a product on shelves gets the take-off-shelves query text,
        // and one off shelves gets the put-on text.
        return isOnShelves() ? Util.getString(R.string.query_put_off_shelves) : Util.getString(R.string.query_put_on_shelves);
    }

    public String getToolbarTitle() {
        return isOnShelves() ? "商品更新" : "商品上架";
    }

    public String getEditTypeText() {
        return isOnShelves() ? "更新" : "上架";
    }

    public Product addCategory(Category category) {
        // A null category leaves both category fields unchanged.
        if (category != null) {
            categoryId = category.getId();
            categoryName = category.getName();
        }
        return this;
    }

    public boolean isHasCategory() {
        // Both the id and the name must be non-null and non-empty.
        return !TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(categoryName);
    }

    public boolean isProductChange(Category category, String retailPrice) {
        // True only when the category id, the category name and the parsed price all equal the
        // stored ones; a null category throws, as does bad price text.
        return TextUtils.equals(category.getId(), categoryId) && TextUtils.equals(category.getName(), categoryName) && isSameRetailPrice(retailPrice);
    }

    public String getProductForwardSales() {
        // For example, forward 12345 and sold 20 give "转发1.2万次 销售20件".
        return String.format("转发%s次 销售%s件", getForwardCount(), getSoldCount());
    }
}
