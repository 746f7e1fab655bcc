/*
 * Incoming group event recording that a user was added to a chat. It holds who added them (by id),
 * the added user's full info, when it happened, and the event's message and chat ids, all
 * read-only.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

import java.util.Date;

import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoResponse;

public class IncomingUserAddedToGroupMessage {
   
    private int addedByUserId;
    private UserInfoResponse addedUser;
    private Date addedOn;
    private String messageId;
    private String chatId;

    public int getAddedByUserId() {
        return addedByUserId;
    }

    public UserInfoResponse getAddedUser() {
        return addedUser;
    }

    public Date getAddedOn() {
        return addedOn;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getChatId() {
        return chatId;
    }
}
