/*
 * Describes a text message for a chat, which may reply to or edit an existing message, and
 * serializes it as a flat JSON object.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing;

import com.google.gson.Gson;

public class OutgoingTextMessage {
    private String chatId;
    private String messageText;
    /**
     * This id and editedMessageId may each be null for a plain message. Gson then omits the field,
     * so the receiver sees the key only when it is set.
     */
    private String repliedMessageId;
    private String editedMessageId;

    public OutgoingTextMessage(String chatId, String messageText, String repliedMessageId, String editedMessageId) {
        this.chatId = chatId;
        this.messageText = messageText;
        this.repliedMessageId = repliedMessageId;
        this.editedMessageId = editedMessageId;
    }

    public String getRepliedMessageId() {
        return repliedMessageId;
    }

    public String getEditedMessageId() {
        return editedMessageId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getMessageText() {
        return messageText;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        // Field names become JSON keys, so they must match what the receiving side expects.
        return gson.toJson(this);
    }
}
