/*
 * Chat summary decoded by Gson from the chat-info reply: id, unseen count, first unseen and last
 * message, members, title, avatar and type. All fields are exposed through getters only.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.chatInfo;

import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingCommand;

public class ChatInfoResponse {
    private String chatId;
    private IncomingCommand firstUnseenMessage;
    private IncomingCommand lastMessage;
    private int unseenCount;
    private ArrayList<UserInfoResponse> members;
    private String title;
    private String avatarUrl;
    private int type;

    /**
     * Sets only four fields; an object built here has a null chatId and null messages and an
     * unseenCount of zero.
     */
    public ChatInfoResponse(ArrayList<UserInfoResponse> members, String title,String avatarUrl,int type) {
        this.members = members;
        this.title = title;
        this.avatarUrl = avatarUrl;
        this.type = type;

    }

    public String getChatId() {
        return chatId;
    }

    public ArrayList<UserInfoResponse> getMembers() {
        return members;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * Type 2 counts as a group; any other value, including the default 0, does not.
     */
    public boolean isChatGroup() {
        return type == 2;
    }

    public int getUnseenCount() {
        return unseenCount;
    }

    public IncomingCommand getFirstUnseenMessage() {
        return firstUnseenMessage;
    }

    public IncomingCommand getLastMessage() {
        return lastMessage;
    }
}
