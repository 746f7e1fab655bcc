/*
 * Receives chat-creation outcomes: the new chat id on success, or the 417 mismatch case.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface CreateChatCallback extends ApiCallback {
    void onChatCreated(String chatId);
    void onMobileNumberNotMatchedWithTheUserID();
}
