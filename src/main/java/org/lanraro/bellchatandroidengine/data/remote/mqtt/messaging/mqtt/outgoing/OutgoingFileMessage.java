package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing;

/**
 * A local file to send to a chat. It is uploaded over HTTP, not queued on MQTT.
 */
public class OutgoingFileMessage {
    private String chatId;
    private String filePath;
    private String caption;
    private String repliedMessageId;

    public OutgoingFileMessage(String chatId, String filePath, String caption, String repliedMessageId) {
        this.chatId = chatId;
        this.filePath = filePath;
        this.caption = caption;
        this.repliedMessageId = repliedMessageId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCaption() {
        return caption;
    }

    public String getRepliedMessageId() {
        return repliedMessageId;
    }
}
