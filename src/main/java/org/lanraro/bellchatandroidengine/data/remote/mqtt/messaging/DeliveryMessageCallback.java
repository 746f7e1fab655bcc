/*
 * Declares a single callback invoked when a text message is delivered.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging;

public interface DeliveryMessageCallback {
    void onTextMessageDelivered();
}
