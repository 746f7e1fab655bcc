/*
 * Details of the message being replied to: its id, caption, sender, type and creation time.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

import java.util.Date;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageType;

public class ReplyInfo {
    private String repliedMessageId;
    private String caption;
    private int senderId;
    /**
     * Starts at 1, so when no value is supplied the getter resolves whatever MessageType maps code
     * 1 to.
     */
    private int messageType=1;
    private Date repliedMessageCreateDate;

    public String getRepliedMessageId() {
        return repliedMessageId;
    }

    public String getCaption() {
        return caption;
    }

    public int getSenderId() {
        return senderId;
    }

    /**
     * Stored as a raw int and converted through MessageType.getType on every read.
     */
    public MessageType getMessageType() {
        return MessageType.getType(messageType);
    }

    public Date getRepliedMessageCreateDate() {
        return repliedMessageCreateDate;
    }
}
