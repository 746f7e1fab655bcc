/*
 * Callback for connection lifecycle events: connected, disconnected, or a failed connection
 * attempt.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

public interface ConnectionCallback extends MessageServiceCallback {
    void onConnected();

    void onDisconnected();

    void onConnectionFailed();
}
