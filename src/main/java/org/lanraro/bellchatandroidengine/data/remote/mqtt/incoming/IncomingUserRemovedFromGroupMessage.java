/*
 * Incoming group event recording that a user was removed from a chat. It holds the ids of the
 * remover and the removed user, the time, and the event's message and chat ids, exposed through
 * getters only.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

import java.util.Date;

public class IncomingUserRemovedFromGroupMessage {
    private String messageId;

    private String chatId;
    private int deletedByUserId;
    private int deletedUserId;
    private Date deletedOn;

    public String getMessageId() {
        return messageId;
    }

    public String getChatId() {
        return chatId;
    }

    public int getDeletedByUserId() {
        return deletedByUserId;
    }

    public int getDeletedUserId() {
        return deletedUserId;
    }

    public Date getDeletedOn() {
        return deletedOn;
    }
}
