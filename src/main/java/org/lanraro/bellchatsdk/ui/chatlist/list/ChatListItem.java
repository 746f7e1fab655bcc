package org.lanraro.bellchatsdk.ui.chatlist.list;

import java.util.Date;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;

/**
 * One row of the chat list: a chat with the preview of its last message.
 */
public class ChatListItem {
    private String chatId;
    private String avatarUrl;
    private String name;
    private String messageText;
    private String senderName;
    private Date lastMessageDate;
    private SendingMessageStatus sendingStatus;
    private int unreadCount;
    private boolean isGroupChat;
    private boolean isOwnMessage;

    public ChatListItem(String chatId, String avatarUrl, String name, String messageText, String senderName,
                        Date lastMessageDate, SendingMessageStatus sendingStatus, int unreadCount,
                        boolean isGroupChat, boolean isOwnMessage) {
        this.chatId = chatId;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.messageText = messageText;
        this.senderName = senderName;
        this.lastMessageDate = lastMessageDate;
        this.sendingStatus = sendingStatus;
        this.unreadCount = unreadCount;
        this.isGroupChat = isGroupChat;
        this.isOwnMessage = isOwnMessage;
    }

    public String getChatId() {
        return chatId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getSenderName() {
        return senderName;
    }

    public Date getLastMessageDate() {
        return lastMessageDate;
    }

    public SendingMessageStatus getSendingStatus() {
        return sendingStatus;
    }

    public void setSendingStatus(SendingMessageStatus sendingStatus) {
        this.sendingStatus = sendingStatus;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isGroupChat() {
        return isGroupChat;
    }

    public boolean isOwnMessage() {
        return isOwnMessage;
    }
}
