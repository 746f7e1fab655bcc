/*
 * Serves requests for messages around a pivot message of a chat. When the cached range in
 * MessageManager is fully synced it answers at once, otherwise it starts a ping and then a server
 * fetch through OldMessagesPingCallback, whose callbacks call back into the helpers here. Each
 * stored message carries a SyncStatus. getSyncStatus and updateExistingMessageSyncStatus derive it
 * from a message's position in a server batch: TOP_EDGE for the first, BOTTOM_EDGE for the last,
 * and COMPLETE inside. getValidMessages uses the edge statuses to cut a cached list down to a
 * consistent range when the server cannot be reached.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.message

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageManager
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SyncStatus
import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManager
import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.IncomingMessagePersister
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver.CommandResolver

class OldMessagesInteractorImpl(
    val apiClient: ApiClient,
    val commandResolver: CommandResolver,
    val messageManager: MessageManager,
    val clientManager: ClientManager,
    val incomingMessagePersister: IncomingMessagePersister,
) : OldMessagesInteractor {
    override fun getOldMessages(
        chatId: String,
        messageId: String,
        topMessagesCount: Int,
        bottomMessagesCount: Int,
        callback: GetOldMessagesCallback,
    ) {
        val messages =
            messageManager
                .getAroundMessages(
                    chatId,
                    messageId,
                    topMessagesCount,
                    bottomMessagesCount,
                )
        val pivotIndex = messages.indexOfFirst { it.messageId == messageId }
        // Counts the messages after the pivot in the list; e.g. 11 messages with the pivot at
        // index 4 gives 11 - 4 - 1 = 6. If the pivot is absent, indexOfFirst returns -1 and the
        // count equals the list size.
        val availableMessagesTopCount = messages.size - pivotIndex - 1
        // Local messages are enough when every inner message is fully synced and the requested range is covered
        if (messages
                .drop(1)
                .dropLast(1)
                .filter { it.syncStatus != SyncStatus.COMPLETE.value }
                .isEmpty() &&
            (availableMessagesTopCount >= topMessagesCount || messages.lastOrNull()?.syncStatus == SyncStatus.OLDEST_SERVER_MESSAGE.value)
        ) {
            // Cached path: no network call is made and the callback fires synchronously.
            callback.onMessagesReceived(
                removePivotIfNeeded(messages, topMessagesCount, bottomMessagesCount),
            )
            return
        }

        // The fetch itself is only enqueued once this ping succeeds; the cached list travels along
        // for the fallback.
        apiClient.internetCheckApi.ping().enqueue(
            OldMessagesPingCallback(
                interactor = this,
                chatId = chatId,
                messageId = messageId,
                topMessagesCount = topMessagesCount,
                bottomMessagesCount = bottomMessagesCount,
                callback = callback,
                messages = messages,
            ),
        )
    }

    /**
     * A zero top count removes the last element and a zero bottom count removes the first; e.g.
     * [a, b, c] with top 0 gives [a, b]. If both are zero, only the top rule applies. A new list
     * is returned when trimmed, otherwise the same instance.
     */
    fun removePivotIfNeeded(
        messages: ArrayList<Message>,
        topMessagesCount: Int,
        bottomMessagesCount: Int,
    ): ArrayList<Message> {
        if (topMessagesCount == 0) {
            return ArrayList(messages.dropLast(1))
        }

        if (bottomMessagesCount == 0) {
            return ArrayList(messages.drop(1))
        }

        return messages
    }

    /**
     * Works out the status of a message that is already stored from its place in a new batch.
     * Reaching an end of the whole chat overrides any stored status, and COMPLETE wins when a
     * single message is both.
     */
    fun updateExistingMessageSyncStatus(
        dbMessage: Message,
        isFirstOfBucket: Boolean,
        isLastOfBucket: Boolean,
        isFirstOfBucketFirstOfWhole: Boolean,
        isLastOfBucketLastOfWhole: Boolean,
    ): SyncStatus {
        if (isLastOfBucket && isLastOfBucketLastOfWhole) {
            return SyncStatus.COMPLETE
        }

        if (isFirstOfBucket && isFirstOfBucketFirstOfWhole) {
            return SyncStatus.OLDEST_SERVER_MESSAGE
        }

        // A stored UNCOMPLETE_REPLIED_OR_FORWARDED message is treated as new and gets its status
        // from its position alone.
        if (dbMessage.syncStatus == SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.value) {
            return getSyncStatus(
                isFirstOfBucket,
                isLastOfBucket,
                isFirstOfBucketFirstOfWhole,
                isLastOfBucketLastOfWhole,
            )
        }

        // A stored bottom edge that now sits anywhere but last in the batch is covered by synced
        // neighbours, so it becomes COMPLETE; otherwise it stays an edge.
        if (dbMessage.syncStatus == SyncStatus.BOTTOM_EDGE.value) {
            return if (!isLastOfBucket) SyncStatus.COMPLETE else SyncStatus.getStatus(dbMessage.syncStatus)
        }

        // Mirror rule: a stored top edge stays one only if it is again first in the batch.
        if (dbMessage.syncStatus == SyncStatus.TOP_EDGE.value) {
            return if (!isFirstOfBucket) SyncStatus.COMPLETE else SyncStatus.getStatus(dbMessage.syncStatus)
        }

        if (dbMessage.syncStatus == SyncStatus.COMPLETE.value) {
            return SyncStatus.getStatus(dbMessage.syncStatus)
        }

        return SyncStatus.getStatus(dbMessage.syncStatus)
    }

    /**
     * The first position is checked before the last, so a one-message batch gets TOP_EDGE or
     * OLDEST_SERVER_MESSAGE, never BOTTOM_EDGE.
     */
    fun getSyncStatus(
        isFirstOfBucket: Boolean,
        isLastOfBucket: Boolean,
        isFirstOfBucketFirstOfWhole: Boolean,
        isLastOfBucketLastOfWhole: Boolean,
    ): SyncStatus =
        if (isFirstOfBucket) {
            if (isFirstOfBucketFirstOfWhole) SyncStatus.OLDEST_SERVER_MESSAGE else SyncStatus.TOP_EDGE
        } else if (isLastOfBucket) {
            if (isLastOfBucketLastOfWhole) SyncStatus.COMPLETE else SyncStatus.BOTTOM_EDGE
        } else {
            SyncStatus.COMPLETE
        }

    fun getValidMessages(
        messages: ArrayList<Message>,
        pivotMessageId: String,
    ): ArrayList<Message> {
        // Lists of zero or one element are returned unchanged, without any status check.
        if (messages.size <= 1) {
            return messages
        }

        val pivotMessage = messages.firstOrNull { it.messageId == pivotMessageId }
        // A pivot that is only partly synced yields an empty list, so the fallback delivers
        // nothing.
        if (pivotMessage?.syncStatus == SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.value) {
            return arrayListOf()
        }

        // Keep only the contiguous synced range around the pivot, bounded by the nearest edges
        var startIndex = 0
        val pivotMessageIndex = messages.indexOfFirst { it.messageId == pivotMessageId }
        var endIndex = messages.size

        // Scans from the pivot toward the end of the list, and the first TOP_EDGE becomes the
        // exclusive end, so that edge message itself is left out.
        for (i in pivotMessageIndex until messages.size) {
            if (messages[i].syncStatus == SyncStatus.TOP_EDGE.value) {
                endIndex = i
                break
            }
        }

        // Scans back from the pivot, and the first BOTTOM_EDGE becomes the inclusive start. E.g.
        // statuses [C, BOTTOM_EDGE, C, pivot, C, TOP_EDGE, C] with the pivot at 3 give start 1 and
        // end 5, keeping indices 1 to 4.
        for (i in pivotMessageIndex downTo 0) {
            if (messages[i].syncStatus == SyncStatus.BOTTOM_EDGE.value) {
                startIndex = i
                break
            }
        }

        return ArrayList(messages.subList(startIndex, endIndex))
    }
}
