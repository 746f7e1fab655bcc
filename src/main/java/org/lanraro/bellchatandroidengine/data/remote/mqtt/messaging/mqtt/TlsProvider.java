package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLSocketFactory;

/**
 * Supplies the socket factory for MQTT connections over TLS.
 */
public interface TlsProvider {
    SSLSocketFactory getSSLSocketFactory() throws KeyStoreException, CertificateException, IOException,
            NoSuchAlgorithmException, KeyManagementException;
}
