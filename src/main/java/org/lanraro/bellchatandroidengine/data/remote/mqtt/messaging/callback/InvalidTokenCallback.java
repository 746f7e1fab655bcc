/*
 * Notified when an invalid-token signal arrives; the method takes no data.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

public interface InvalidTokenCallback extends MessageServiceCallback {
    void onInvalidTokenReceived();
}
