/*
 * Maps each synchronisation state of a stored message to an integer; MessageManagerImpl compares
 * against the value of UNCOMPLETE_REPLIED_OR_FORWARDED to hide those messages from most of its
 * queries.
 */
package org.lanraro.bellchatandroidengine.data.local.messaging.message;

public enum SyncStatus {
    COMPLETE(1),UNCOMPLETE_REPLIED_OR_FORWARDED(2),TOP_EDGE(3),BOTTOM_EDGE(4),OLDEST_SERVER_MESSAGE(5);

    private int value;

    SyncStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unlike the other two decoders, this returns null for values outside 1 to 5, such as 0, so
     * callers must check the result.
     */
    public static SyncStatus getStatus(int value){

        if (value==COMPLETE.getValue())
            return COMPLETE;
        else if (value==UNCOMPLETE_REPLIED_OR_FORWARDED.getValue())
            return UNCOMPLETE_REPLIED_OR_FORWARDED;
        else if (value==TOP_EDGE.getValue())
            return TOP_EDGE;
        else if (value==BOTTOM_EDGE.getValue())
            return BOTTOM_EDGE;
        else if (value==OLDEST_SERVER_MESSAGE.getValue())
            return OLDEST_SERVER_MESSAGE;

        return null;
    }

}
