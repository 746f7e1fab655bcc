/*
 * Checks connectivity with a ping before fetching old messages. On success it enqueues the fetch
 * with the client token and the request parameters, passing itself to OldMessagesFetchCallback,
 * which reads its fields. It keeps the cached list read by the interactor, so every failure path,
 * whether here or in the fetch callback, can fall back to returnAvailableMessages.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.message

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OldMessagesPingCallback(
    val interactor: OldMessagesInteractorImpl,
    val chatId: String,
    val messageId: String,
    val topMessagesCount: Int,
    val bottomMessagesCount: Int,
    val callback: GetOldMessagesCallback,
    private val messages: ArrayList<Message>,
) : Callback<Void> {
    override fun onResponse(
        call: Call<Void>?,
        response: Response<Void>?,
    ) {
        if (response == null) return
        if (response.isSuccessful) {
            interactor.apiClient.api
                .getOldMessages(
                    interactor.clientManager.token,
                    chatId,
                    messageId,
                    topMessagesCount,
                    bottomMessagesCount,
                ).enqueue(OldMessagesFetchCallback(this, response))
        } else {
            // A ping that gets a non-success HTTP status is reported and handled like a network
            // failure.
            callback.onError("error: (ping api) ${response.code()}")
            returnAvailableMessages()
        }
    }

    override fun onFailure(
        call: Call<Void>?,
        t: Throwable?,
    ) {
        callback.onError(t?.message + " : " + t.toString())
        returnAvailableMessages()
    }

    /**
     * Trims the cached list to its valid range around the pivot and applies the pivot removal.
     * onMessagesReceived is called only when something remains, so after onError the caller may
     * receive nothing more.
     */
    fun returnAvailableMessages() {
        val validMessages = interactor.getValidMessages(messages, messageId)
        val messageList =
            interactor.removePivotIfNeeded(validMessages, topMessagesCount, bottomMessagesCount)
        if (messageList.size > 0) {
            callback.onMessagesReceived(messageList)
        }
    }
}
