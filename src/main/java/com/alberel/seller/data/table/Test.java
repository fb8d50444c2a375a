package com.alberel.seller.data.table;

/**
 * Entity mapped to table "TEST" by TestDao: a single nullable name.
 */
public class Test {

    private String name;

    public Test(String name) {
        this.name = name;
    }

    public Test() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
