/*
 * Answers old-message lookups from local storage. It loads the messages around the target and
 * passes them to the callback only when every message between the first and the last is complete.
 */
package org.lanraro.bellchatandroidengine.data.local.messaging.message

import org.lanraro.bellchatandroidengine.data.remote.http.message.OldMessagesInteractor

class OldMessagesManagerImpl(var messageManager: MessageManager, var oldMessagesInteractor: OldMessagesInteractor) : OldMessagesManager {

    override fun getOldMessagesAround(chatId: String, messageId: String, topMessagesCount: Int, bottomMessagesCounts: Int, oldMessagesManagerCallback: OldMessagesManagerCallback) {

        val messages = messageManager.getAroundMessages(chatId, messageId, topMessagesCount, bottomMessagesCounts)
        // The first and last messages are dropped before the check, so their sync status does not
        // matter. With two or fewer messages, nothing is left to check and the test passes.
        val areAllCompleteInTheMiddle = !messages.drop(1).dropLast(1).any { it.syncStatus != SyncStatus.COMPLETE.value }

        if (areAllCompleteInTheMiddle) {
            oldMessagesManagerCallback.onMessagesRetrieved(messages)
        }
    }
}
