package org.lanraro.bellchatandroidengine.data.local.messaging.chat;

/**
 * Entity mapped to table "CHAT". chatId is the server's id of the chat; id is the local row id.
 */
public class Chat {

    private Long id;
    private String chatId;
    private String name;
    private String avatarUrl;
    private boolean isGroupChat;

    public Chat(Long id, String chatId, String name, String avatarUrl, boolean isGroupChat) {
        this.id = id;
        this.chatId = chatId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.isGroupChat = isGroupChat;
    }

    public Chat() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean getIsGroupChat() {
        return this.isGroupChat;
    }

    public void setIsGroupChat(boolean isGroupChat) {
        this.isGroupChat = isGroupChat;
    }

    public boolean isGroupChat() {
        return this.isGroupChat;
    }
}
