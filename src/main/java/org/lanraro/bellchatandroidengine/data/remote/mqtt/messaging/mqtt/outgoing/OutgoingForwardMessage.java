/*
 * Carries the target chat id and the id of the message being forwarded, and toString turns the
 * pair into JSON.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing;

import com.google.gson.Gson;

public class OutgoingForwardMessage {
    private String targetChatId;
    private String originalMessageId;
    public OutgoingForwardMessage(String targetChatId, String originalMessageId)
    {
        this.targetChatId= targetChatId;
        this.originalMessageId = originalMessageId;
    }

    public String getTargetChatId() {
        return targetChatId;
    }

    public void setTargetChatId(String targetChatId) {
        this.targetChatId = targetChatId;
    }

    public String getOriginalMessageId() {
        return originalMessageId;
    }

    public void setOriginalMessageId(String originalMessageId) {
        this.originalMessageId = originalMessageId;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        // The keys come from the field names targetChatId and originalMessageId; Gson leaves out a
        // field whose value is null by default.
        return gson.toJson(this);
    }
}
