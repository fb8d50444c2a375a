/*
 * Base for account requests; userType starts at 2 on each instance.
 */
package com.alberel.seller.data.net.request.account;

public class SSORequest {
    public int userType = 2;
}
