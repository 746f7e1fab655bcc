/*
 * Builds the request envelope for the Chat/ClientReady command, carrying a token and request id
 * with no parameters.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing;

public class OutgoingChatClientReadyMessage extends OutgoingMessage {
    private static final String CHAT_CLIENT_READY = "Chat/ClientReady";

    public OutgoingChatClientReadyMessage(String token, String requestId) {
        super(token, requestId, CHAT_CLIENT_READY, null);
    }
}
