/*
 * Declares one operation that takes chat and message ids plus two counts and answers through
 * GetOldMessagesCallback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.message

interface OldMessagesInteractor {
    fun getOldMessages(chatId:String, messageId:String, topMessagesCount:Int, bottomMessagesCount:Int, callback:GetOldMessagesCallback)
}
