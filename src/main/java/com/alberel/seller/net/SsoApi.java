/*
 * Declares a Retrofit GET to a caller-given URL that sends an Authorization value, client IP, MAC,
 * device id and user-agent as headers and parses the reply into an SsoInfoEntity.
 */
package com.alberel.seller.net;

import com.alberel.seller.business.login.SsoInfoEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface SsoApi {
    @GET
    @Headers("Content-Type: application/json")
    Call<SsoInfoEntity> login(@Url String urlLast, @Header("Authorization") String authorization,
                              @Header("X-Client-Ip") String clientIp, @Header("X-Client-Mac") String clientMac,
                              @Header("MacX-Device-Id") String deviceId, @Header("user-agent") String userAgent);
}
