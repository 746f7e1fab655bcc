/*
 * Fetches a chat's info by token and chat id, reporting through the callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.chatInfo;

public interface ChatInfoInteractor {

    void getChatInfo(String token, String chatId, ChatInfoCallback chatInfoCallback);
}
