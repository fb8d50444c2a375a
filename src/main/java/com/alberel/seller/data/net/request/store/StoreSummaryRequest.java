/*
 * Declares a single private userId field and no methods.
 */
package com.alberel.seller.data.net.request.store;

public class StoreSummaryRequest {
    private String userId;
}
