package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging

import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessage
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessage
import org.lanraro.bellchatandroidengine.data.local.messaging.message.FileMessage
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageManager
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageType
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SyncStatus
import org.lanraro.bellchatandroidengine.data.local.messaging.message.TextMessage
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDal
import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManager
import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoResponse
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingFileMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingTextMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserAddedToGroupMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserRemovedFromGroupMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.ReplyInfo
import org.lanraro.bellchatandroidengine.util.file.MimeTypeHelper

/**
 * Service class responsible for persisting incoming messages into the local database.
 *
 * This class handles the conversion of various incoming message types (text, file, event)
 * into their corresponding database models and manages related data consistency,
 * such as user caching and message updates.
 *
 * @property messageManager The manager for message-related database operations.
 * @property clientManager Provides access to the current client's user information.
 * @property userDal Data Access Layer for user-related database operations.
 * @property mimeTypeHelper Utility to determine MIME types for file messages.
 */
class IncomingMessagePersisterImpl(
    private val messageManager: MessageManager,
    private val clientManager: ClientManager,
    private val userDal: UserDal,
    private val mimeTypeHelper: MimeTypeHelper
) : IncomingMessagePersister {

    /**
     * Creates and persists an event message for when a user was removed from a group.
     *
     * @param incomingUserRemovedFromGroupMessage The DTO containing removal details.
     * @return The created [Message] database entity.
     */
    override fun createEventMessageFromIncomingMessage(incomingUserRemovedFromGroupMessage: IncomingUserRemovedFromGroupMessage ): Message {
        // An event has no sender, so -1 is written as senderId. The event carries all of its data,
        // so it is stored straight away as RECEIVED with a COMPLETE sync status.
        val message = Message(
            null,
            incomingUserRemovedFromGroupMessage.messageId,
            incomingUserRemovedFromGroupMessage.chatId,
            -1,
            MessageType.EVENT.value,
            incomingUserRemovedFromGroupMessage.deletedOn,
            false,
            SendingMessageStatus.RECEIVED.value,
            null,
            null,
            null,
            SyncStatus.COMPLETE.value
        )
        messageManager.add(message, UserRemovedFromGroupEventMessage(
            null,
            incomingUserRemovedFromGroupMessage.deletedByUserId,
            incomingUserRemovedFromGroupMessage.deletedUserId,
            incomingUserRemovedFromGroupMessage.deletedOn
            ))

        return message
    }

    /**
     * Creates and persists an event message for when a user was added to a group.
     *
     * @param incomingEventMessage The DTO containing addition details.
     * @return The created [Message] database entity.
     */
    override fun createEventMessageFromIncomingMessage(incomingEventMessage: IncomingUserAddedToGroupMessage): Message {
        val addedUser = incomingEventMessage.addedUser
        // The added user's profile is stored or refreshed before the event row is written, so the
        // event's user id has a matching local user. An event without the profile is still stored,
        // with added user id 0, as an unset adder id is.
        if (addedUser != null){
            addOrUpdateUser(addedUser)
        }

        // Same shape as the removal event: no sender (-1), RECEIVED, COMPLETE, and the add time is
        // used as the create date.
        val message = Message(
            null,
            incomingEventMessage.messageId,
            incomingEventMessage.chatId,
            -1,
            MessageType.EVENT.value,
            incomingEventMessage.addedOn,
            false,
            SendingMessageStatus.RECEIVED.value,
            null,
            null,
            null,
            SyncStatus.COMPLETE.value
        )

        messageManager.add(message, UserAddedToGroupEventMessage(
            null,
            incomingEventMessage.addedByUserId,
            addedUser?.userId?.toLong() ?: 0L
        ))

        return message
    }

    /**
     * Processes and persists a new text message from an incoming DTO.
     *
     * @param incomingTextMessage The DTO containing text message details.
     * @param syncStatus The initial sync status of the message.
     * @return The created [Message] database entity.
     */
    override fun createTextMessageFromIncomingMessage(incomingTextMessage: IncomingTextMessage, syncStatus: SyncStatus): Message {
        // These stay null when the message is neither a reply nor a forward, and null is what the
        // Message row receives.
        var repliedMessageId: Long? = null
        var forwardedMessageId: Long? = null
        var forwardedUserId: Long? = null

        if(incomingTextMessage.replyInfo != null){
            repliedMessageId = getOrAddRepliedMessage(incomingTextMessage.replyInfo!!).id
        }

        if(incomingTextMessage.forwardInfo != null){
            // The forwarded sender is stored before the forwarded message so the user row exists
            // when the message references it. An existing user is returned as is and not
            // refreshed.
            forwardedUserId = getOrAddUser(incomingTextMessage.forwardInfo!!.forwardedMessageSender).userId
            forwardedMessageId = getOrAddForwardedMessage(incomingTextMessage).id
        }

        // Ownership is decided by comparing the sender with the logged-in client's user id, and it
        // drives both isSenderMyself and the sending status.
        val isSenderMyself = incomingTextMessage.senderId == clientManager.getClientUserId()

        val message = Message(
            null,
            incomingTextMessage.messageId,
            incomingTextMessage.chatId,
            incomingTextMessage.senderId,
            MessageType.TEXT.value,
            incomingTextMessage.createDate,
            isSenderMyself,
            getSendingStatus(incomingTextMessage.isSeen, isSenderMyself),
            repliedMessageId,
            forwardedMessageId,
            forwardedUserId,
            syncStatus.value
        )

        messageManager.add(
            message, TextMessage(
                null,
                incomingTextMessage.messageText,
                incomingTextMessage.isEdited
            )
        )

        return message
    }

    /**
     * Processes and persists a new file message from an incoming DTO.
     *
     * @param incomingFileMessage The DTO containing file message details and thumbnail.
     * @param syncStatus The initial sync status of the message.
     * @return The created [Message] database entity.
     */
    override fun createFileMessageFromIncomingMessage(incomingFileMessage: IncomingFileMessage, syncStatus: SyncStatus): Message {
        var repliedMessageId: Long? = null
        var forwardedMessageId: Long? = null
        var forwardedUserId: Long? = null

        if(incomingFileMessage.replyInfo != null){
            repliedMessageId = getOrAddRepliedMessage(incomingFileMessage.replyInfo!!).id
        }

        if(incomingFileMessage.forwardInfo != null){
            forwardedUserId = getOrAddUser(incomingFileMessage.forwardInfo!!.forwardedMessageSender).userId
            forwardedMessageId = getOrAddForwardedMessage(incomingFileMessage).id
        }

        val isSenderMyself = incomingFileMessage.senderId == clientManager.getClientUserId()


        val message = Message(
            null,
            incomingFileMessage.messageId,
            incomingFileMessage.chatId,
            incomingFileMessage.senderId,
            MessageType.FILE.value,
            incomingFileMessage.createDate,
            isSenderMyself,
            getSendingStatus(incomingFileMessage.isSeen, isSenderMyself),
            repliedMessageId,
            forwardedMessageId,
            forwardedUserId,
            syncStatus.value
        )

        // The MIME type is derived from the file name, and the local fields start empty or zero
        // until a download fills them.
        messageManager.add(
            message, FileMessage(
                null,
                incomingFileMessage.fileName,
                incomingFileMessage.caption,
                incomingFileMessage.downloadUrl,
                "",
                mimeTypeHelper.getMimeType(incomingFileMessage.fileName),
                incomingFileMessage.fileSize,
                0L,
                0,
                incomingFileMessage.thumbnail
            )
        )

        return message
    }

    /**
     * Updates an existing message in the database with data from a file message DTO.
     *
     * @param incomingFileMessage The DTO containing updated file message details.
     * @param syncStatus The target sync status after update.
     * @return The updated [Message] database entity.
     */
    override fun updateExistingFileMessage(incomingFileMessage: IncomingFileMessage , syncStatus: SyncStatus): Message {
        var message = updateExistingMessage(incomingFileMessage, syncStatus)
        val fileMessage = message.fileMessage
        // Only caption, download URL and file name are taken from the server. Progress goes back
        // to 0 along with the new URL and name.
        fileMessage.caption = incomingFileMessage.caption
        fileMessage.downloadUrl = incomingFileMessage.downloadUrl
        fileMessage.fileName =  incomingFileMessage.fileName
        fileMessage.progress = 0
        messageManager.updateFileMessage(fileMessage)
        return message
    }

    /**
     * Updates an existing text message in the database with data from a text message DTO.
     *
     * @param incomingTextMessage The DTO containing updated text content.
     * @param syncStatus The target sync status after update.
     * @return The updated [Message] database entity.
     */
    override fun updateExistingTextMessage(incomingTextMessage: IncomingTextMessage, syncStatus: SyncStatus): Message {
        var message = updateExistingMessage(incomingTextMessage, syncStatus)
        val textMessage = message.textMessage
        // Only the text is replaced. The edited flag on the stored TextMessage keeps its old
        // value.
        textMessage.messageText = incomingTextMessage.messageText
        messageManager.updateTextMessage(textMessage)
        return message
    }

    /**
     * Helper method to update core message fields from an incoming message DTO.
     *
     * @param incomingMessage The base incoming message DTO.
     * @param syncStatus The target sync status.
     * @return The updated [Message] entity.
     * @throws Exception if the message is not found in the database.
     */
    private fun updateExistingMessage(incomingMessage: IncomingMessage, syncStatus: SyncStatus): Message {
        // Throws when the row is absent, so this path is only for messages already stored locally,
        // and new messages must go through the create methods instead.
        val message = messageManager.get(incomingMessage.messageId) ?: throw Exception("this message is not available in DB")
        message.syncStatus = syncStatus.value
        // The sending status is recomputed from the incoming seen flag, so a local status can
        // move, for example, from SENT to SEEN.
        message.sendingStatus = getSendingStatus(incomingMessage.isSeen, incomingMessage.senderId == clientManager.getClientUserId())
        message.chatId = incomingMessage.chatId
        message.senderId = incomingMessage.senderId
        message.createDate = incomingMessage.createDate
        message.isSenderMyself = incomingMessage.senderId == clientManager.getClientUserId()

        // The reply link is only replaced when reply info is present. Without it, any earlier link
        // on the row stays.
        if(incomingMessage.replyInfo !=  null){
            message.repliedMessageId = getOrAddRepliedMessage(incomingMessage.replyInfo!!).id
        }

        if(incomingMessage.forwardInfo != null){
            var forwardedMessageId: Long? = null
            // The branch follows the stored message type, not the class of the incoming object, so
            // the stored type has to match the DTO class or the cast throws a ClassCastException.
            if(message.messageType == MessageType.TEXT.value)
                forwardedMessageId = getOrAddForwardedMessage(incomingMessage as IncomingTextMessage).id
            else{
                forwardedMessageId = getOrAddForwardedMessage(incomingMessage as IncomingFileMessage).id
            }
            message.forwardedMessageId =  forwardedMessageId
        }
        messageManager.update(message)
        return message
    }

    /**
     * Calculates the appropriate [SendingMessageStatus] based on message seen state and ownership.
     */
    private fun getSendingStatus(isSeen: Boolean, isSenderMyself: Boolean): Int {
        // Seen takes precedence over ownership. For example, an unseen own message gives SENT, an
        // unseen message from someone else gives RECEIVED, and either one once seen gives SEEN.
        if (isSeen){
            return SendingMessageStatus.SEEN.value
        }
        else if(isSenderMyself){
            return SendingMessageStatus.SENT.value
        }
        else{
            return SendingMessageStatus.RECEIVED.value
        }
    }

    /**
     * Retrieves a replied-to message from the database or adds a placeholder for it if missing.
     */
    private fun getOrAddRepliedMessage(replyInfo: ReplyInfo): Message {
        var repliedMessage = messageManager.get(replyInfo.repliedMessageId)
        // When the replied-to message is not stored yet, a placeholder is built from the reply
        // info alone. It has a null chatId, a sending status of -1 and the
        // UNCOMPLETE_REPLIED_OR_FORWARDED sync status, which marks it as holding partial data.
        if (repliedMessage == null){
            if (replyInfo.messageType == MessageType.TEXT){
                val repliedMessageChild = TextMessage(
                    null,
                    replyInfo.caption,
                    false
                )

                messageManager.add(
                    Message(
                        null,
                        replyInfo.repliedMessageId,
                        null,
                        replyInfo.senderId,
                        MessageType.TEXT.value,
                        replyInfo.repliedMessageCreateDate,
                        false,
                        -1,
                        null,
                        null,
                        null,
                        SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.value
                    ), repliedMessageChild
                )
            }
            else if (replyInfo.messageType == MessageType.FILE) {
                // A file placeholder uses the reply caption for both of its first two text fields,
                // has no URL or MIME type, and has zero sizes, zero progress and an empty
                // thumbnail.
                val repliedMessageChild = FileMessage(
                    null,
                    replyInfo.caption,
                    replyInfo.caption,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    0,
                    ""
                )

                messageManager.add(
                    Message(
                        null,
                        replyInfo.repliedMessageId,
                        null,
                        replyInfo.senderId,
                        MessageType.FILE.value,
                        replyInfo.repliedMessageCreateDate,
                        false,
                        -1,
                        null,
                        null,
                        null,
                        SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.value
                    ), repliedMessageChild
                )
            }
        }
        // Reads the row back after inserting so the returned Message carries the database id that
        // callers store as repliedMessageId.
        repliedMessage = messageManager.get(replyInfo.repliedMessageId)
        return repliedMessage!!
    }

    /**
     * Retrieves a forwarded text message from the database or adds it if missing.
     */
    private fun getOrAddForwardedMessage(incomingTextMessage: IncomingTextMessage): Message {
        var forwardedMessage = messageManager.get(incomingTextMessage.forwardInfo!!.forwardedMessageId)
        // A forwarded original that is missing locally is stored as a placeholder using the
        // forwarding message's text, chat and the forward info's sender and date. It is marked
        // UNCOMPLETE_REPLIED_OR_FORWARDED with a sending status of -1.
        if (forwardedMessage == null){
            val  textMessage = TextMessage(null, incomingTextMessage.messageText, false)
            forwardedMessage = Message(null,
                incomingTextMessage.forwardInfo!!.forwardedMessageId,
                incomingTextMessage.chatId,
                incomingTextMessage.forwardInfo!!.forwardedMessageSender.userId,
                MessageType.TEXT.value,
                incomingTextMessage.forwardInfo!!.forwardedMessageCreateDate,
                (incomingTextMessage.forwardInfo!!.forwardedMessageSender.userId == clientManager.getClientUserId()),
                -1,
                null,
                null,
                null,
                SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.value
            )
            messageManager.add(forwardedMessage, textMessage)
        }
        // Reads back from the database rather than returning the local object, so the result holds
        // the stored id whether the row already existed or was just added.
        return messageManager.get(incomingTextMessage.forwardInfo!!.forwardedMessageId)!!
    }

    /**
     * Retrieves a forwarded file message from the database or adds it if missing.
     */
    private fun getOrAddForwardedMessage(incomingFileMessage: IncomingFileMessage): Message {
        var forwardedMessage = messageManager.get(incomingFileMessage.forwardInfo!!.forwardedMessageId)
        // Same placeholder rule as the text overload, but the file fields are copied from the
        // forwarding message and the MIME type is derived from its file name.
        if (forwardedMessage == null){
            val  fileMessage = FileMessage(
                null,
                incomingFileMessage.fileName,
                incomingFileMessage.caption,
                incomingFileMessage.downloadUrl,
                "",
                mimeTypeHelper.getMimeType(incomingFileMessage.fileName),
                incomingFileMessage.fileSize,
                0L,
                0,
                ""
            )

            forwardedMessage = Message(null,
                incomingFileMessage.forwardInfo!!.forwardedMessageId,
                incomingFileMessage.chatId,
                incomingFileMessage.forwardInfo!!.forwardedMessageSender.userId,
                MessageType.FILE.value
                ,
                incomingFileMessage.forwardInfo!!.forwardedMessageCreateDate,
                incomingFileMessage.forwardInfo!!.forwardedMessageSender.userId == clientManager.getClientUserId(),
                -1,
                null,
                null,
                null,
                SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.value
            )
            messageManager.add(forwardedMessage, fileMessage)
            forwardedMessage = messageManager.get(incomingFileMessage.forwardInfo!!.forwardedMessageId)!!
        }
        return forwardedMessage
    }

    /**
     * Retrieves a user profile from the local database or creates a new entry.
     */
    private fun getOrAddUser(sender: UserInfoResponse): User {
        // The response id is widened to Long, which is the key type used by the user table.
        val userId = sender.userId.toLong()
        var user = userDal.get(userId)

        if (user == null){
            user = User(userId, sender.displayName, sender.avatarUrl, "", sender.jobTitle )
            userDal.add(user)
        }
        return user
    }

    /**
     * Ensures a user profile is present and up-to-date in the local database.
     */
    private fun addOrUpdateUser(user: UserInfoResponse) {
        val userId = user.userId.toLong()
        // An existing user is overwritten with a fresh User built from the incoming profile, so
        // every field is replaced rather than merged.
        val userInDB = userDal.get(userId)
        if (userInDB == null){
            val newUser = User(userId, user.displayName, user.avatarUrl, "", user.jobTitle )
            userDal.add(newUser)
        }
        else{
            userDal.update(User(userId, user.displayName, user.avatarUrl, "", user.jobTitle))
        }
    }
}
