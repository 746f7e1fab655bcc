/*
 * Receives new incoming text messages and edits, an edit carrying the new text with the affected
 * Message.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;

public interface TextMessageCallback extends MessageServiceCallback {
    void onTextMessageReceived(Message message);

    void onTextMessageEdited(String newText, Message message);
}
