/*
 * Declares a lookup of a chat's messages around one message, with counts above and below, answered
 * through a callback.
 */
package org.lanraro.bellchatandroidengine.data.local.messaging.message

interface OldMessagesManager {
    fun getOldMessagesAround(chatId: String, messageId: String, topMessagesCount: Int
                             , bottomMessagesCounts: Int, oldMessagesManagerCallback: OldMessagesManagerCallback)
}
