/*
 * Describes a paged, searchable, sortable product listing query. The constants name the sort
 * fields and directions, and setters change page, search word, first-level category and ordering
 * before the request is used.
 */
package com.alberel.seller.data.net.request.product;

import android.util.Log;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

public class GetDistributorProductsRequest extends BaseUserInfo {


    /**
     * PROFIT through SALECOUNT are the values meant for orderByFiled; ASC and DESC are meant for
     * orderByAscDesc.
     */
    public static final String PROFIT = "profit";//利润

    public static final String GROSSPRICE = "grossPrice";//总额

    public static final String RETAIL_PRIICE = "retailPrice";//零售价格

    public static final String UPDATETM = "updateTm";//上架时间

    public static final String COSTPRICE = "costPrice";//成本

    public static final String SALECOUNT = "saleCount";//已售

    public static final String ASC = "asc";//正序

    public static final String DESC = "desc";//逆序

    /**
     * Stays null until setFirstCategoryId is called.
     */
    private String firstCategoryId;//一级分类ID

    /**
     * With no setter calls the request asks for page 1, an empty search and saleCount in
     * descending order; the setters accept any string without checking it against the constants.
     */
    private int pageNumber = 1;//页数（当前页）

    private String searchWord = "";//查询(昵称，商品名称)

    private String orderByFiled = SALECOUNT;//排序字段

    private String orderByAscDesc = DESC;//排序

    public int getPageNumber() {
        return pageNumber;
    }

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getOrderByFiled() {
        return orderByFiled;
    }

    public void setOrderByFiled(String orderByFiled) {
        this.orderByFiled = orderByFiled;
    }

    public String getOrderByAscDesc() {
        return orderByAscDesc;
    }

    public void setOrderByAscDesc(String orderByAscDesc) {
        Log.i("aaaaa", "orderByAscDesc:" + orderByAscDesc);
        this.orderByAscDesc = orderByAscDesc;
    }
}
