package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

/**
 * Outcome of one MQTT subscribe.
 */
public interface SubscriptionStatusCallback {
    void onSubscribed();

    void onFailed(Throwable throwable);
}
