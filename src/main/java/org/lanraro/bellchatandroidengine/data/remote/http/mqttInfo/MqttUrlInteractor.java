/*
 * Fetches the MQTT URL for a token, answering through the callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.mqttInfo;

public interface MqttUrlInteractor {

    void getMqttUrl(String token, MqttUrlCallback mqttUrlCallback);
}
