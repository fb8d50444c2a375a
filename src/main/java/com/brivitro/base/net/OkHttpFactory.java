/*
 * Builds a new OkHttp client on each call, with 35-second connect and read timeouts. TLS uses a
 * socket factory built around SafeTrustManager, and host names are checked by the platform's
 * default HttpsURLConnection verifier.
 */
package com.brivitro.base.net;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * OkHttp 连接工厂类
 */
class OkHttpFactory {

    /**
     * In seconds; used for both the connect timeout and the read timeout.
     */
    final static int TIMEOUT = 35;

    
    public final static OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final X509TrustManager trustManager = new SafeTrustManager();
        // The same trustManager instance is passed to sslSocketFactory below, because OkHttp takes
        // the socket factory and its trust manager as a pair.
        SSLSocketFactory sslSocketFactory = SSLSocketFactoryUtils.create(trustManager);
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                HostnameVerifier hv =
                        HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(hostname, session);
            }
        };
        return builder
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(hostnameVerifier)
                .build();
    }

}
