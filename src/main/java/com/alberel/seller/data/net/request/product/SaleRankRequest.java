/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.alberel.seller.data.net.request.product;

public class SaleRankRequest {
}
