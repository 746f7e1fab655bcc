/*
 * Maps each message kind to the integer stored in the Message type column, and decodes that
 * integer back.
 */
package org.lanraro.bellchatandroidengine.data.local.messaging.message;

public enum MessageType {
    TEXT(1),FILE(2),EVENT(3),NOTHING(4);

    private int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any unmatched integer, such as 0 or 7, decodes to NOTHING, as does 4 itself.
     */
    public static MessageType getType(int value){
        if (value==TEXT.getValue())
            return TEXT;
        else if (value==EVENT.getValue())
            return EVENT;
        else if (value==FILE.getValue())
            return FILE;
        else
            return NOTHING;
    }
}
