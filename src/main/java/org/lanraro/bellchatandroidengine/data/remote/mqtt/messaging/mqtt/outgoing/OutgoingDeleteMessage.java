/*
 * Holds the id of a message to delete and renders it as a JSON object with a single
 * deletedMessageId field.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing;

import com.google.gson.Gson;

public class OutgoingDeleteMessage {
    private String deletedMessageId;

    public OutgoingDeleteMessage(String deletedMessageId) {
        this.deletedMessageId = deletedMessageId;
    }

    public String getDeletedMessageId() {
        return deletedMessageId;
    }

    public void setDeletedMessageId(String deletedMessageId) {
        this.deletedMessageId = deletedMessageId;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        // Gson takes JSON keys from field names, so renaming the field changes the payload; a null
        // id yields an empty object.
        return gson.toJson(this);
    }
}
