/*
 * Receives the MQTT URL string; failures arrive through inherited ApiCallback methods.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.mqttInfo;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface MqttUrlCallback extends ApiCallback {
    void onMqttUrlReceived(String mqtt_url);
}
