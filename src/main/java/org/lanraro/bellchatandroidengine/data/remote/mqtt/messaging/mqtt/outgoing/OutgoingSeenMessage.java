/*
 * Holds the id of a message marked as seen and renders it as a JSON object keyed seenMessageId.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing;

import com.google.gson.Gson;

public class OutgoingSeenMessage {
    private String seenMessageId;

    public OutgoingSeenMessage(String seenMessageId) {
        this.seenMessageId = seenMessageId;
    }

    public String getSeenMessageId() {
        return seenMessageId;
    }

    public void setSeenMessageId(String seenMessageId) {
        this.seenMessageId = seenMessageId;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        // With a null id, Gson's default null handling gives "{}".
        return gson.toJson(this);
    }
}
