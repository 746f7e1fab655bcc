/*
 * Request payload for starting a one-to-one chat: the token via the base class, plus the other
 * member's user id.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.createindividualchat;

import org.lanraro.bellchatandroidengine.data.remote.http.RequestBase;

public class CreateIndividualChatRequest extends RequestBase {
    private int memberUserId;

    public CreateIndividualChatRequest(String token, int memberUserId) {
        super(token);
        this.memberUserId = memberUserId;
    }

    public int getMemberUserId() {
        return memberUserId;
    }

    public void setMembers(int memberUserId) {
        this.memberUserId = memberUserId;
    }

    // Request type code sent to the server
    public int getType() {
        // The value is fixed and does not depend on the member or the token.
        return 16843169;
    }
}
