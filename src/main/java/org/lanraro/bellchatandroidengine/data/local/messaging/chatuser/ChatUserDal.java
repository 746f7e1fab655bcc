package org.lanraro.bellchatandroidengine.data.local.messaging.chatuser;

import java.util.List;

/**
 * Members of each chat, as links between a chat id and user ids.
 */
public interface ChatUserDal {

    /**
     * Replaces the members stored for the chat with the given user ids.
     */
    void setChatUsers(String chatId, List<Long> userIds);

    List<Long> getUserIds(String chatId);

    List<String> getChatIds(long userId);

    void deleteChatUsers(String chatId);

    void deleteAll();
}
