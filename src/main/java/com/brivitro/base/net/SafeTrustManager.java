/*
 * Implements X509TrustManager by handing each client check, server check and issuer query to the
 * first X509 trust manager from the platform's default factory. The constructor finds that
 * delegate once and keeps it in a final field. Construction fails with IllegalStateException when
 * the factory cannot be set up or offers no X509 manager, so a built instance always has a
 * delegate.
 */
package com.brivitro.base.net;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts what the platform trusts: every check is handed to the default X509TrustManager.
 */
public class SafeTrustManager implements X509TrustManager {

    private final X509TrustManager defaultTrustManager;

    public SafeTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore loads the platform's trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // The first X509 manager wins, and other TrustManager kinds are skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("No default X509TrustManager");
            }
            defaultTrustManager = found;
        } catch (Exception e) {
            // This also catches the IllegalStateException thrown above, so the caller gets it
            // nested inside another one.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A CertificateException from the delegate passes straight up and rejects the chain.
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }
}
