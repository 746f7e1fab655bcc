/*
 * Receives either the retrieved message list or a notice that the internet is unavailable.
 */
package org.lanraro.bellchatandroidengine.data.local.messaging.message

import java.util.ArrayList

interface OldMessagesManagerCallback {
    fun onInternetNotAvailable()
    fun onMessagesRetrieved(messages: ArrayList<Message>)
}
