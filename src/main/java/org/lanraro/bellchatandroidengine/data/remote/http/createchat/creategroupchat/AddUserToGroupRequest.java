/*
 * Request payload for adding members to an existing group chat. It carries the token through the
 * base class, plus the chat id and the new members, and is passed whole to the add-user API call.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat;

import java.util.List;

import org.lanraro.bellchatandroidengine.data.remote.http.RequestBase;

public class AddUserToGroupRequest extends RequestBase {
    private String chatId;
    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<GroupUserInfo> newMembers;

    public AddUserToGroupRequest(String token, String chatId, List<GroupUserInfo> newMembers) {
        super(token);
        this.chatId = chatId;
        this.newMembers = newMembers;
    }

    public String getChatId() {
        return chatId;
    }

    public List<GroupUserInfo> getNewMembers() {
        return newMembers;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setNewMembers(List<GroupUserInfo> newMembers) {
        this.newMembers = newMembers;
    }
}
