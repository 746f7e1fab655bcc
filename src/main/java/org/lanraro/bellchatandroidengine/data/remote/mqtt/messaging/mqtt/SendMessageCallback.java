package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

/**
 * Outcome of one MQTT publish.
 */
public interface SendMessageCallback {
    void onMessageSent();

    void onFailed(Throwable throwable);
}
