package org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue;

/**
 * Entity mapped to table "MESSAGE_QUEUE": one outgoing MQTT command waiting for its
 * acknowledgement, keyed by its message id.
 */
public class MessageQueue {

    private String messageId;
    private String command;
    private String parameters;
    private int status;
    private long timeInMilis;

    public MessageQueue(String messageId, String command, String parameters, int status, long timeInMilis) {
        this.messageId = messageId;
        this.command = command;
        this.parameters = parameters;
        this.status = status;
        this.timeInMilis = timeInMilis;
    }

    public MessageQueue() {
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getCommand() {
        return this.command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getParameters() {
        return this.parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimeInMilis() {
        return this.timeInMilis;
    }

    public void setTimeInMilis(long timeInMilis) {
        this.timeInMilis = timeInMilis;
    }
}
