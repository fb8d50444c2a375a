package com.alberel.seller.data.common;

/**
 * A top-level category of the supplier's catalogue, used to filter the distributor products.
 */
public class ProductTopLevelCategory {
    private int id;
    private String categoryName;

    public ProductTopLevelCategory(int id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;
    }

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
