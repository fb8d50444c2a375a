package com.alberel.seller.data.net.request.account;

/**
 * 加密数据的接口
 */
public interface IEncrytData {
}
