/*
 * Interface that receives the results of getOldMessages; it extends ApiCallback and adds two
 * outcome handlers.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.message

import java.util.ArrayList

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message
import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback

interface GetOldMessagesCallback:ApiCallback {
    fun onMessagesReceived(messages:ArrayList<Message>)
    /**
     * This outcome takes no arguments, so it carries no data.
     */
    fun onMessageAndChatNotMatch()
}
