/*
 * Incoming text message: the shared message fields plus the text, an edited flag and edit details
 * that point at the original message.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

public class IncomingTextMessage extends IncomingMessage{
    private String messageText;
    private boolean isEdited;
    private EditInfo editInfo;

    public String getMessageText() {
        return messageText;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public EditInfo getEditInfo() {
        return editInfo;
    }
}
