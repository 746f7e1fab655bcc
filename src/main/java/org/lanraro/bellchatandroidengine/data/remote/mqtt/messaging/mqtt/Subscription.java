package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

/**
 * One topic a connection is subscribed to.
 */
public class Subscription {
    private String topic;
    private int qos;
    private String clientHandle;
    private boolean isEnableNotifications;

    public Subscription(String topic, int qos, String clientHandle, boolean isEnableNotifications) {
        this.topic = topic;
        this.qos = qos;
        this.clientHandle = clientHandle;
        this.isEnableNotifications = isEnableNotifications;
    }

    public String getTopic() {
        return topic;
    }

    public int getQos() {
        return qos;
    }

    public String getClientHandle() {
        return clientHandle;
    }

    public boolean isEnableNotifications() {
        return isEnableNotifications;
    }
}
