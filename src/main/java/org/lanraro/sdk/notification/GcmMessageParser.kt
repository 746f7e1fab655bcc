/*
 * Builds a GcmMessage from a push Bundle by copying each known key that is present. Fields whose
 * keys are absent stay null.
 */
package org.lanraro.sdk.notification

import android.os.Bundle

class GcmMessageParser : GcmMessageParserInterface {
    override fun getNotificationMessage(bundle: Bundle): GcmMessage {
        val gcmMessage = GcmMessage()
        if (bundle.containsKey("message")) {
            gcmMessage.ShortDescription = bundle.getString("message")
            gcmMessage.Description = bundle.getString("message")
        }
        if (bundle.containsKey("title")) {
            gcmMessage.Title = bundle.getString("title")
        }
        if (bundle.containsKey("notification_id")) {
            // A notification_id that isn't a decimal integer makes parseInt throw, and the
            // exception leaves this method.
            gcmMessage.Id = Integer.parseInt(bundle.getString("notification_id"))
        }
        if (bundle.containsKey("chatId")) {
            gcmMessage.chatId = bundle.getString("chatId")
        }
        // This key is checked after message, so when both keys exist the body text wins for both
        // descriptions.
        if (bundle.containsKey("body")) {
            gcmMessage.ShortDescription = bundle.getString("body")
            gcmMessage.Description = bundle.getString("body")
        }
        return gcmMessage
    }

}
