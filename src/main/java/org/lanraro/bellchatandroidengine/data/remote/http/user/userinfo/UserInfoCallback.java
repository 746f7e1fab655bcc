/*
 * Callback for a user info lookup; it adds a success signal that carries the returned user info.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface UserInfoCallback extends ApiCallback {
    void onUserInfoReceived(UserInfoResponse userInfoResponse);
}
