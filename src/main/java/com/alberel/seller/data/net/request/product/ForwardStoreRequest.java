/*
 * Declares nothing of its own; its payload is only what BaseUserInfo holds.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

public class ForwardStoreRequest extends BaseUserInfo {
}
