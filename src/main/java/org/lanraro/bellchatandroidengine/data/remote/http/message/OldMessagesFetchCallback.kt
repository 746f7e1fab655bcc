/*
 * Handles the server's reply to an old-messages request. On success it passes each returned
 * command to the command resolver, together with flags for its place in the returned batch and
 * whether the batch reaches either end of the whole chat. It then reads the requested range back
 * from MessageManager and hands it to the caller. OldMessagesPingCallback creates it after a
 * successful ping, and it reads the request parameters and the interactor from that ping callback.
 * A 403 reports a client validation failure, while other HTTP errors and transport failures report
 * the error and fall back to the cached messages.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.message

import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingCommand
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OldMessagesFetchCallback(
    val pingCallback: OldMessagesPingCallback,
    private val pingResponse: Response<Void>,
) : Callback<OldMessagesResponse> {
    override fun onResponse(
        call: Call<OldMessagesResponse>?,
        response: Response<OldMessagesResponse>?,
    ) {
        if (response == null) return
        if (response.isSuccessful) {
            val serverMessages: ArrayList<IncomingCommand> = response.body()?.messages ?: arrayListOf<IncomingCommand>()
            // The batch counts as reaching the end of the whole chat when the server reports fewer
            // messages after it than were asked for; e.g. bottomMessagesCount 10 and afterCount 4
            // gives true, afterCount 10 gives false.
            val isLastOfBucketLastOfWhole = response.body()?.afterCount!! < pingCallback.bottomMessagesCount
            // The same test on the other side: beforeCount 2 against topMessagesCount 5 marks the
            // first message of this batch as the first of the whole chat.
            val isFirstOfBucketFirstOfWhole = response.body()?.beforeCount!! < pingCallback.topMessagesCount
            for (incomingCommand in serverMessages) {
                // Position is found by comparing against the list ends, so a one-command batch has
                // both isFirstOfBucket and isLastOfBucket set.
                val isFirstOfBucket = serverMessages.first() == incomingCommand
                val isLastOfBucket = serverMessages.last() == incomingCommand
                // Each command gets its own resolver callback carrying its position flags, and the
                // resolver dispatches it to the matching on...Received method of that callback.
                pingCallback.interactor.commandResolver.resolve(
                    incomingCommand,
                    OldMessagesResolverCallback(
                        isFirstOfBucket = isFirstOfBucket,
                        isLastOfBucket = isLastOfBucket,
                        serverMessages = serverMessages,
                        isFirstOfBucketFirstOfWhole = isFirstOfBucketFirstOfWhole,
                        isLastOfBucketLastOfWhole = isLastOfBucketLastOfWhole,
                        fetchCallback = this,
                        response = response,
                    ),
                )
            }

            // The range is read from local storage after the loop rather than taken from the
            // server list, so the caller gets what MessageManager holds at this point.
            val messages =
                pingCallback.interactor.messageManager.getAroundMessages(
                    pingCallback.chatId,
                    pingCallback.messageId,
                    pingCallback.topMessagesCount,
                    pingCallback.bottomMessagesCount,
                )
            // With a zero count on one side, removePivotIfNeeded trims one end before delivery.
            pingCallback.callback.onMessagesReceived(
                pingCallback.interactor.removePivotIfNeeded(
                    messages,
                    pingCallback.topMessagesCount,
                    pingCallback.bottomMessagesCount,
                ),
            )
        } else if (response.code() == 403) {
            // A 403 does not fall back to cached messages; only the validation failure is
            // reported.
            pingCallback.callback.onClientValidationFailed()
        } else {
            // The caller can get onError followed by onMessagesReceived, because the fallback
            // below still delivers any valid cached range.
            pingCallback.callback.onError("error: ${response.code()}")
            pingCallback.returnAvailableMessages()
        }
    }

    override fun onFailure(
        call: Call<OldMessagesResponse>?,
        e: Throwable?,
    ) {
        pingCallback.callback.onError(e?.message + " : " + e.toString())
        pingCallback.returnAvailableMessages()
    }
}
