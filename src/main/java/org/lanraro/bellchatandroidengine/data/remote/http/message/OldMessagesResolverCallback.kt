/*
 * Receives each command the resolver decodes from one server batch and writes it to local storage,
 * with a sync status taken from its position in that batch. Text and file messages either update
 * an existing row using updateExistingMessageSyncStatus or create a new row using getSyncStatus.
 * Group membership events are created only when no row with that id exists. Other command kinds go
 * to the CommandResolverCallback defaults. All storage access goes through the interactor held by
 * the fetch callback's ping callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.message

import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingCommand
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingDeleteMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingEditMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingFileMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingSeenMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingTextMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserAddedToGroupMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserRemovedFromGroupMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver.CommandResolverCallback
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.AcknowledgeMessage
import retrofit2.Response

/**
 * One instance serves one command. isFirstOfBucket and isLastOfBucket describe that command's
 * position, while the two ...OfWhole flags are the same for every command of the batch.
 */
class OldMessagesResolverCallback(
    private val isFirstOfBucket: Boolean,
    private val isLastOfBucket: Boolean,
    private val serverMessages: ArrayList<IncomingCommand>,
    private val isFirstOfBucketFirstOfWhole: Boolean,
    private val isLastOfBucketLastOfWhole: Boolean,
    private val fetchCallback: OldMessagesFetchCallback,
    private val response: Response<OldMessagesResponse>,
) : CommandResolverCallback {

    /**
     * These overrides only call the interface defaults, so acknowledgements, deletes, edits and
     * seen receipts in an old-messages batch get whatever handling CommandResolverCallback gives
     * them.
     */
    override fun onAcknowledgeReceived(acknowledgeMessage: AcknowledgeMessage) {
        super.onAcknowledgeReceived(acknowledgeMessage)
    }

    override fun onDeleteMessageReceived(incomingDeleteMessage: IncomingDeleteMessage) {
        super.onDeleteMessageReceived(incomingDeleteMessage)
    }

    override fun onEditMessageReceived(incomingEditMessage: IncomingEditMessage) {
        super.onEditMessageReceived(incomingEditMessage)
    }

    /**
     * An invalid token reported through the resolver goes to the interface default and is not
     * turned into onClientValidationFailed here.
     */
    override fun onInvalidTokenReceived() {
        super.onInvalidTokenReceived()
    }

    override fun onSeenMessageReceived(incomingSeenMessage: IncomingSeenMessage) {
        super.onSeenMessageReceived(incomingSeenMessage)
    }

    override fun onUserRemovedFromGroupMessage(userRemovedFromGroupMessage: IncomingUserRemovedFromGroupMessage) {
        // Checking by messageId means fetching the same range again does not create a second event
        // row. Event messages get no sync status, so they never act as edges.
        if (fetchCallback.pingCallback.interactor.messageManager.get(userRemovedFromGroupMessage.messageId) == null) {
            fetchCallback.pingCallback.interactor.incomingMessagePersister
                .createEventMessageFromIncomingMessage(userRemovedFromGroupMessage)
        }
    }

    override fun onUserAddedToGroupMessage(userAddedToGroupMessage: IncomingUserAddedToGroupMessage) {
        // Same existence check as for removals, so a repeated fetch adds no duplicate membership
        // event.
        if (fetchCallback.pingCallback.interactor.messageManager.get(userAddedToGroupMessage.messageId) == null) {
            fetchCallback.pingCallback.interactor.incomingMessagePersister
                .createEventMessageFromIncomingMessage(userAddedToGroupMessage)
        }
    }

    override fun onTextMessageReceived(incomingTextMessage: IncomingTextMessage) {
        val dbMessage =
            fetchCallback.pingCallback.interactor.messageManager.get(incomingTextMessage.messageId)
        // An existing row keeps its stored status unless its position in this batch changes it;
        // e.g. a stored BOTTOM_EDGE that now sits mid-batch is rewritten as COMPLETE.
        if (dbMessage != null) {
            val updateSyncStatus =
                fetchCallback.pingCallback.interactor.updateExistingMessageSyncStatus(
                    dbMessage = dbMessage,
                    isFirstOfBucket = this.isFirstOfBucket,
                    isLastOfBucket = this.isLastOfBucket,
                    isFirstOfBucketFirstOfWhole = this.isFirstOfBucketFirstOfWhole,
                    isLastOfBucketLastOfWhole = this.isLastOfBucketLastOfWhole,
                )
            fetchCallback.pingCallback.interactor.incomingMessagePersister
                .updateExistingTextMessage(incomingTextMessage, updateSyncStatus)
        } else {
            // A new row gets its status from position alone; e.g. first in a batch that does not
            // reach the start of the chat gives TOP_EDGE, and a middle message gives COMPLETE.
            val newSyncStatus =
                fetchCallback.pingCallback.interactor.getSyncStatus(
                    isFirstOfBucket = this.isFirstOfBucket,
                    isLastOfBucket = this.isLastOfBucket,
                    isFirstOfBucketFirstOfWhole = this.isFirstOfBucketFirstOfWhole,
                    isLastOfBucketLastOfWhole = this.isLastOfBucketLastOfWhole,
                )
            fetchCallback.pingCallback.interactor.incomingMessagePersister
                .createTextMessageFromIncomingMessage(incomingTextMessage, newSyncStatus)
        }
    }

    /**
     * File messages take the same update-or-create path as text messages, using the file-specific
     * persister methods, so any change to the status rules must be kept in step in both methods.
     */
    override fun onFileMessageReceived(incomingFileMessage: IncomingFileMessage) {
        val dbMessage =
            fetchCallback.pingCallback.interactor.messageManager.get(incomingFileMessage.messageId)
        if (dbMessage != null) {
            val updateSyncStatus =
                fetchCallback.pingCallback.interactor.updateExistingMessageSyncStatus(
                    dbMessage = dbMessage,
                    isFirstOfBucket = this.isFirstOfBucket,
                    isLastOfBucket = this.isLastOfBucket,
                    isFirstOfBucketFirstOfWhole = this.isFirstOfBucketFirstOfWhole,
                    isLastOfBucketLastOfWhole = this.isLastOfBucketLastOfWhole,
                )
            fetchCallback.pingCallback.interactor.incomingMessagePersister
                .updateExistingFileMessage(incomingFileMessage, updateSyncStatus)
        } else {
            val newSyncStatus =
                fetchCallback.pingCallback.interactor.getSyncStatus(
                    isFirstOfBucket = this.isFirstOfBucket,
                    isLastOfBucket = this.isLastOfBucket,
                    isFirstOfBucketFirstOfWhole = this.isFirstOfBucketFirstOfWhole,
                    isLastOfBucketLastOfWhole = this.isLastOfBucketLastOfWhole,
                )
            fetchCallback.pingCallback.interactor.incomingMessagePersister
                .createFileMessageFromIncomingMessage(incomingFileMessage, newSyncStatus)
        }
    }
}
