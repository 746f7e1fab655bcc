package org.lanraro.bellchatandroidengine.data.local.messaging.chatuser;

/**
 * Entity mapped to table "CHAT_USER": one row per member of a chat, joining CHAT.CHAT_ID to
 * USER._id.
 */
public class ChatUser {

    private Long id;
    private String chatId;
    private long userId;

    public ChatUser(Long id, String chatId, long userId) {
        this.id = id;
        this.chatId = chatId;
        this.userId = userId;
    }

    public ChatUser() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChatId() {
        return this.chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
