/*
 * Receives a seen notice naming the seen message id and its chat.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

public interface SeenMessageCallback extends MessageServiceCallback {
    void onMessageSeenReceived(String incomingSeenMessageId, String chatId);
}
