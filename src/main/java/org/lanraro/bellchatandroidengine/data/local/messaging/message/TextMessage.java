package org.lanraro.bellchatandroidengine.data.local.messaging.message;

/**
 * Entity mapped to table "TEXT_MESSAGE". Its id is the id of the Message row it belongs to.
 */
public class TextMessage implements Cloneable {

    private Long Id;
    private String messageText;
    private boolean isEdited;

    public TextMessage(Long Id, String messageText, boolean isEdited) {
        this.Id = Id;
        this.messageText = messageText;
        this.isEdited = isEdited;
    }

    public TextMessage() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getMessageText() {
        return this.messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public boolean getIsEdited() {
        return this.isEdited;
    }

    public void setIsEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    public boolean isEdited() {
        return this.isEdited;
    }

    /** A copy with the same key, so updating the copy updates the same row. */
    @Override
    public TextMessage clone() {
        return new TextMessage(Id, messageText, isEdited);
    }
}
