/*
 * Puts one X509 trust manager into a TLS context and returns that context's socket factory.
 */
package com.brivitro.base.net;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS socket factory that goes with a trust manager.
 */
public class SSLSocketFactoryUtils {

    public static SSLSocketFactory create(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and null randomness lets
            // the platform choose its default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Checked setup failures are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
