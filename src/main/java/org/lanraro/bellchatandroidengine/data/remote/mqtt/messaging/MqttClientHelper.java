/*
 * MQTT client contract: connect with input data, an MqttCallback for incoming traffic and a status
 * callback, then subscribe and publish by topic and QoS, each reporting through its own callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.ConnectionInputData;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.ConnectionModel;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.ConnectionStatusCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.SendMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.SubscriptionStatusCallback;

public interface MqttClientHelper {


    /**
     * Returns nothing; whether the connection succeeded arrives only through
     * connectionStatusCallback.
     */
    void connect(ConnectionInputData connectionInputData,
                 MqttCallback mqttCallback,
                 ConnectionStatusCallback connectionStatusCallback);

    void disconnect();

    void subscribe(String topic, int qos, SubscriptionStatusCallback subscriptionStatusCallback);

    void sendMessage(String topic, int qos, String message, SendMessageCallback sendMessageCallback);

    void saveConnectionData(ConnectionModel connectionModel);
}
