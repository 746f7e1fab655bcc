/*
 * Receives each incoming file message, already converted to a local Message object.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;

public interface FileMessageCallback extends MessageServiceCallback {
    void onFileMessageReceived(Message message);
}
