package org.lanraro.bellchatandroidengine.data.local.messaging.chat;

import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GroupInfoResponse;

/**
 * Local store of chats and their members.
 */
public interface ChatManager {

    /**
     * Null when no chat has this id.
     */
    Chat get(String chatId);

    void add(Chat chat);

    ArrayList<Chat> getAll();

    void delete(Chat chat);

    void deleteAll();

    /**
     * Stores the chat's title, avatar and kind and its members, creating the chat when it is not
     * stored yet.
     */
    Chat updateChatAndItsUsers(ChatInfoResponse chatInfoResponse, String chatId);

    Chat updateChatAndItsUsers(GroupInfoResponse groupInfoResponse, String chatId);

    ArrayList<User> getChatUsers(Chat chat);

    /**
     * The stored one-to-one chat whose members include this user, or null.
     */
    Chat getInvidualChatWith(long userId);
}
