/*
 * Fields shared by incoming chat messages, all read-only through getters: the ids of the message,
 * sender and chat, the creation time, a seen flag, and reply and forward details. The text and
 * file message types extend it.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

import java.util.Date;

public class IncomingMessage
{
    private String messageId;
    private int senderId;
    private String chatId;
    private Date createDate;
    private boolean isSeen;
    private ReplyInfo replyInfo;
    private ForwardInfo forwardInfo;

    public String getMessageId() {
        return messageId;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getChatId() {
        return chatId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public ReplyInfo getReplyInfo() {
        return replyInfo;
    }

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }
}
