/*
 * Contract for a messaging service covering its lifecycle, connection state, add and remove
 * methods for each event's listener type, and sending text, file, seen, forward and delete
 * messages. Text, file and forward sends return a Message, while seen and delete sends and file
 * cancellation return nothing.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.ConnectionCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.DeleteMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.FileMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.InvalidTokenCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.MessageServiceCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.SeenMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.SentMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.TextMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UploadProgressCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UserAddedToGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UserRemovedFromGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingDeleteMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingFileMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingForwardMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingSeenMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingTextMessage;

public interface MessagingService {

    /**
     * start and stop take no arguments and return nothing; isConnected is the only method here
     * that reports connection state directly.
     */
    void start();

    void stop();

    boolean isConnected();

    /**
     * Each add method has a matching remove that takes the same callback type; for group additions
     * the pair is named addUserAddToGroupCallback and removeAddUserToGroupCallback.
     */
    void addConnectionCallback(ConnectionCallback callback);

    void removeConnectionCallback(ConnectionCallback callback);

    void addInvalidTokenCallback(InvalidTokenCallback callback);

    void removeInvalidTokenCallback(InvalidTokenCallback callback);

    void addSentMessageCallback(SentMessageCallback callback);

    void removeSentMessageCallback(SentMessageCallback callback);

    void addTextMessageCallback(TextMessageCallback callback);

    void removeTextMessageCallback(TextMessageCallback callback);

    void addFileMessageCallback(FileMessageCallback callback);

    void removeFileMessageCallback(FileMessageCallback callback);

    void addSeenMessageCallback(SeenMessageCallback callback);

    void removeSeenMessageCallback(SeenMessageCallback callback);

    void addUploadProgressCallback(UploadProgressCallback callback);

    void removeUploadProgressCallback(UploadProgressCallback callback);

    void addDeleteMessageCallback(DeleteMessageCallback callback);

    void removeDeleteMessageCallback(DeleteMessageCallback callback);

    void addUserAddToGroupCallback(UserAddedToGroupCallback callback);

    void removeAddUserToGroupCallback(UserAddedToGroupCallback callback);

    void addUserRemovedFromGroupCallback(UserRemovedFromGroupCallback callback);

    void removeUserRemovedFromGroupCallback(UserRemovedFromGroupCallback callback);

    /**
     * Unlike the paired remove methods, this takes a MessageServiceCallback instead of one
     * event-specific callback type.
     */
    void removeAllMyCallbacks(MessageServiceCallback callback);

    /**
     * Returns a Message synchronously; the outcome of sending is not part of this signature.
     */
    Message sendTextMessage(OutgoingTextMessage outgoingTextMessage);

    Message sendFileMessage(OutgoingFileMessage outgoingFileMessage);

    /**
     * Cancels a file message by its id string, not by the OutgoingFileMessage that was passed to
     * sendFileMessage.
     */
    void cancelFileMessage(String messageId);

    void sendSeenMessage(OutgoingSeenMessage seenMessage);

    /**
     * Forwarding returns a Message, like the text and file sends.
     */
    Message forwardMessage(OutgoingForwardMessage forwardMessage);

    /**
     * Deletion is described by an OutgoingDeleteMessage and gives no result back to the caller.
     */
    void deleteMessage(OutgoingDeleteMessage outgoingDeleteMessage);

}
