/*
 * Receives the group details from a successful group-info request; failures arrive through the
 * inherited ApiCallback methods.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface GetGroupInfoCallback extends ApiCallback {
    void onGotGroupInfo(GroupInfoResponse groupInfoResponse);
}
