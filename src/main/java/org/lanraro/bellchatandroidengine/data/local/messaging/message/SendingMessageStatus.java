/*
 * Maps each delivery state of a message to the integer kept in its sending-status column, and
 * decodes it back.
 */
package org.lanraro.bellchatandroidengine.data.local.messaging.message;

public enum SendingMessageStatus {
    SENDING(1),SEEN(2),SENT(3),RECEIVED(4),FAILED(5) , NONE(6);
    private int value;

    SendingMessageStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Values outside 1 to 6, such as 0, decode to SEEN rather than failing, so an unknown stored
     * status reads as seen.
     */
    public static SendingMessageStatus getStatus(int value){

        if (value==SENDING.getValue())
            return SENDING;
        else if (value==SEEN.getValue())
            return SEEN;
        else if (value==SENT.getValue())
            return SENT;
        else if (value==RECEIVED.getValue())
            return RECEIVED;
        else if (value==FAILED.getValue())
            return FAILED;
        else if (value==NONE.getValue())
            return NONE;
        else
            return SEEN;
    }
}
