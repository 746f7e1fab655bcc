/*
 * Declares creating a one-to-one chat with a single member user id, reported through the shared
 * chat-creation callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.createindividualchat;

import org.lanraro.bellchatandroidengine.data.remote.http.createchat.CreateChatCallback;

public interface CreateIndividualChatInteractor {
    void createChat(String token, int memberUserId, CreateChatCallback createChatCallback);
}
