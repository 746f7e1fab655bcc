package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS over the certificate authorities the device trusts.
 */
public class TlsProviderImpl implements TlsProvider {
    private Context context;

    public TlsProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() throws KeyStoreException, CertificateException, IOException,
            NoSuchAlgorithmException, KeyManagementException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store selects the system's trusted certificate authorities.
        trustManagerFactory.init((KeyStore) null);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        return sslContext.getSocketFactory();
    }
}
