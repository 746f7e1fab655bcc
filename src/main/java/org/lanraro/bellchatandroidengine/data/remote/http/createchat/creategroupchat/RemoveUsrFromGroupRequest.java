package org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat;

import org.lanraro.bellchatandroidengine.data.remote.http.RequestBase;

public class RemoveUsrFromGroupRequest extends RequestBase {
    private String chatId;
    private int userId;

    public RemoveUsrFromGroupRequest(String token, String chatId, int userId) {
        super(token);
        this.chatId = chatId;
        this.userId = userId;
    }

    public String getChatId() {
        return chatId;
    }

    public int getUserId() {
        return userId;
    }
}
