/*
 * Incoming notice that a message was deleted; it carries only the deleted message's id, set once
 * at construction.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

public class IncomingDeleteMessage {
    private String deletedMessageId;

    public IncomingDeleteMessage(String deletedMessageId) {
        this.deletedMessageId=deletedMessageId;
    }


    public String getDeletedMessageId() {
        return deletedMessageId;
    }
}
