/*
 * Reports the outcome of sending a message, with a result or failure text plus the chat id.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

public interface SentMessageCallback extends MessageServiceCallback {
    void onMessageSent(String result, String chatId);

    void onMessageFailed(String message, String chatId);
}
