package com.alberel.seller.business.login;

/**
 * 统一登录接口（net/SsoApi.login）的返回信息。
 */
public class SsoInfoEntity {
}
