/*
 * Adds the success case to ApiCallback, delivering the parsed chat info.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.chatInfo;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface ChatInfoCallback extends ApiCallback {
    void onChatInfoReceived(ChatInfoResponse chatInfo);
}
