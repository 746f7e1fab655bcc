package org.lanraro.bellchatandroidengine.data.remote.http.message

import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingCommand

/**
 * A wrapper for old messages received via http.
 *
 * @param beforeCount number of messages before this chunk, provided by server
 * @param afterCount number of messages after this chunk, provided by server
 */
data class OldMessagesResponse(
    val messages: ArrayList<IncomingCommand>,
    val beforeCount: Int,
    val afterCount: Int
)
