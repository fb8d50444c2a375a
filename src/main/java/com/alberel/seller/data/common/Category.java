package com.alberel.seller.data.common;

import java.io.Serializable;

/**
 * A category of the seller's store and the number of products in it. It is Serializable so it
 * can be passed whole between screens.
 */
public class Category implements Serializable {
    private String id;
    private String name;
    /**
     * Shown as text (共%s件), so it is kept as a string. A new category holds no products.
     */
    private String productionsCount = "0";

    public Category() {
    }

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductionsCount() {
        return productionsCount;
    }
}
