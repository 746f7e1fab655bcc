/*
 * Common envelope for outgoing requests, holding a token, a command name, a parameter string and a
 * message id, serialized to JSON by toString.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing;

import com.google.gson.Gson;

public class OutgoingMessage {
    protected String token;
    protected String command;
    protected String parameters;
    protected String messageId;

    /**
     * The requestId argument is stored as messageId. Because parameters is a String, a structured
     * payload has to be serialized first, and Gson then writes it as an escaped string value.
     */
    public OutgoingMessage(String token, String requestId, String commandType, String messageParameter) {
        this.token = token;
        this.command = commandType;
        this.parameters = messageParameter;
        this.messageId = requestId;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        // Gson serializes the runtime class, so subclass instance fields are included, while
        // static constants such as a subclass's command name are not.
        return gson.toJson(this);
    }

    public String getCommand() {
        return command;
    }

    public String getParameters() {
        return parameters;
    }

    public String getToken() {
        return token;
    }

    public String getMessageId() {
        return messageId;
    }
}
