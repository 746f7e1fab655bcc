/*
 * Notified when a message is deleted, given its id and text.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

public interface DeleteMessageCallback extends MessageServiceCallback {
    void onMessageDeleted(String messageId, String text);
}
