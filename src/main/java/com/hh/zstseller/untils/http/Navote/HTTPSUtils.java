package com.hh.zstseller.untils.http.Navote;

import android.content.Context;

import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.LogUtils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up for the app server: trust the raw certificates NavoteRequestUtil lists, and check
 * every host name, its listed hosts included, with the system check.
 */
public class HTTPSUtils {

    /**
     * A factory trusting exactly the certificates in NavoteRequestUtil.certificates; the system
     * default factory when none of them loads (or before the application has started).
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            if (rawCertificates() != null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{getTrustManager()}, null);
                return sslContext.getSocketFactory();
            }
        } catch (Exception e) {
            LogUtils.e("ssl: " + e.getMessage());
        }
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    /**
     * The trust manager behind getSSLSocketFactory (for OkHttp's sslSocketFactory(factory, tm)).
     */
    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(rawCertificates());
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            LogUtils.e("ssl: " + e.getMessage());
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    /**
     * A key store of the raw certificates that load, or null when none does.
     */
    private static KeyStore rawCertificates() throws Exception {
        Context context = CsipSharedPreferences.ZstSellerApp.applicationContext;
        if (context == null) {
            return null;
        }
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        int loaded = 0;
        for (int id : NavoteRequestUtil.certificates) {
            try (InputStream in = context.getResources().openRawResource(id)) {
                Certificate cert = factory.generateCertificate(in);
                keyStore.setCertificateEntry("cert" + loaded++, cert);
            } catch (Exception e) {
                LogUtils.e("certificate " + id + ": " + e.getMessage());
            }
        }
        return loaded > 0 ? keyStore : null;
    }

    /**
     * The hosts in NavoteRequestUtil.hosts, like any other host, go to the system check.
     */
    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                for (String host : NavoteRequestUtil.hosts) {
                    if (host.equalsIgnoreCase(hostname)) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                }
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }
}
