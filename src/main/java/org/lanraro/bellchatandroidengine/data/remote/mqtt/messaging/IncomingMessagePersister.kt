/*
 * Declares how incoming text, file and group membership messages become Message objects, with the
 * text and file variants also taking a SyncStatus to apply.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SyncStatus
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingFileMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingTextMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserAddedToGroupMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserRemovedFromGroupMessage

interface IncomingMessagePersister {
    /**
     * Overloaded with the next method; Kotlin picks one by the static argument type, so both group
     * event kinds share one name.
     */
    fun createEventMessageFromIncomingMessage(incomingUserRemovedFromGroupMessage: IncomingUserRemovedFromGroupMessage): Message

    fun createEventMessageFromIncomingMessage(incomingEventMessage: IncomingUserAddedToGroupMessage): Message

    /**
     * Update and create variants take identical arguments, so only the method name tells an
     * implementation which path the caller wants.
     */
    fun updateExistingTextMessage(
        incomingTextMessage: IncomingTextMessage,
        syncStatus: SyncStatus
    ): Message

    fun updateExistingFileMessage(
        incomingFileMessage: IncomingFileMessage,
        syncStatus: SyncStatus
    ): Message

    fun createTextMessageFromIncomingMessage(
        incomingTextMessage: IncomingTextMessage,
        syncStatus: SyncStatus
    ): Message

    fun createFileMessageFromIncomingMessage(
        incomingFileMessage: IncomingFileMessage,
        syncStatus: SyncStatus
    ): Message
}
