package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing;

import java.util.Date;

/**
 * The server's answer to one queued outgoing command, matched to it by messageId.
 */
public class AcknowledgeMessage {
    private String messageId;
    private boolean isSuccessful;
    private Date receivedDate;

    public AcknowledgeMessage(String messageId, boolean isSuccessful, Date receivedDate) {
        this.messageId = messageId;
        this.isSuccessful = isSuccessful;
        this.receivedDate = receivedDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public Date getReceivedDate() {
        return receivedDate;
    }
}
