/*
 * Reports whether a connection attempt succeeded or failed, passing the failure cause.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

public interface ConnectionStatusCallback {
    void onConnected();

    void onFailed(Throwable exception);
}
