package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * 首页数据请求参数
 */

public class ShowFirstPageRequest extends BaseUserInfo {
}
