/*
 * Incoming notice that a message was seen, holding the message id and the time it was seen. Unlike
 * the other incoming notices it has setters, so both fields can change after construction.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

import java.util.Date;

public class IncomingSeenMessage {
    private String messageId;
    private Date seenDate;
    public IncomingSeenMessage(String messageId, Date seenDate) {
        this.messageId=messageId;
        this.seenDate=seenDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Date getSeenDate() {
        return seenDate;
    }

    public void setSeenDate(Date seenDate) {
        this.seenDate = seenDate;
    }
}
