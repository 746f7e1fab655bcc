/*
 * Reports the result of removing a member from a group; HTTP 417 is mapped to the already-removed
 * case.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface RemoveUserFromGroupCallback extends ApiCallback {
    void onUsrRemovedFromGroup();
    void onUserAlreadyRemoved();
}
