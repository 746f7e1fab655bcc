package org.lanraro.sdk.common;

/**
 * Notified when a web service result reports an invalid token.
 */
public interface BaseWebserviceResultListener {

    void onInvalidToken();
}
