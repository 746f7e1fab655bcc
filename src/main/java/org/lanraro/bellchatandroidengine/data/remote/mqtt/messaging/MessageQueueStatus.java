/*
 * Two message-queue states, each carrying an integer code that getValue returns.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging;

public enum MessageQueueStatus {
    UNDONE(0),
    Processing(1);

    int value;

    MessageQueueStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
