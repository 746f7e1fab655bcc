package org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue;

/**
 * Persistent queue of outgoing MQTT commands, kept until the server acknowledges them.
 */
public interface MessageQueueManager {

    void add(MessageQueue messageQueue);

    void update(MessageQueue messageQueue);

    /**
     * Null when no entry has this id.
     */
    MessageQueue getMessageById(String messageId);

    void deleteById(String messageId);

    /**
     * The oldest entry not yet handed to MQTT, or null.
     */
    MessageQueue getFirstUndone();

    /**
     * The oldest entry in processing whose last send is more than timeoutInMilis ago, or null.
     */
    MessageQueue getFirstDelayed(long timeoutInMilis);

    void deleteAll();
}
