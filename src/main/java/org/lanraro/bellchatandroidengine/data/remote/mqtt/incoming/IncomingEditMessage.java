/*
 * Incoming notice that a message's text changed, pairing the original message's id with its new
 * text. Both are set at construction and read-only afterwards.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

public class IncomingEditMessage {
    private String originalMessageId;
    private String newMessageText;

    public IncomingEditMessage(String originalMessageId, String newMessageText) {
        this.originalMessageId = originalMessageId;
        this.newMessageText = newMessageText;
    }


    public String getOriginalMessageId() {
        return originalMessageId;
    }


    public String getNewMessageText() {
        return newMessageText;
    }
}
