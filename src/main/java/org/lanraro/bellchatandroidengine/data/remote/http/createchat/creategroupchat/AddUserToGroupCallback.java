/*
 * Reports the result of adding members to a group: success, or the mismatch case raised on HTTP
 * 417.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface AddUserToGroupCallback extends ApiCallback {
    void onUsersAdded();
    void onMobileNumberNotMatchedWithTheUserID();
}
