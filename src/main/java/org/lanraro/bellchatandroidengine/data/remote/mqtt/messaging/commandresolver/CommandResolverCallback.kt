/*
 * Callback interface through which each kind of incoming MQTT message is handed to the app, one
 * method per kind. Seven methods have empty default bodies, so an implementer overrides only the
 * ones it needs. The two group-membership methods have no body, so every implementer must provide
 * them.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver

import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingDeleteMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingEditMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingFileMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingSeenMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingTextMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserAddedToGroupMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserRemovedFromGroupMessage
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.AcknowledgeMessage

interface CommandResolverCallback {

    /**
     * Carries no payload; the call itself is the whole signal.
     */
    fun onInvalidTokenReceived() {}


    fun onUserAddedToGroupMessage(userAddedToGroupMessage: IncomingUserAddedToGroupMessage)


    fun onUserRemovedFromGroupMessage(userRemovedFromGroupMessage: IncomingUserRemovedFromGroupMessage)


    fun onTextMessageReceived(incomingTextMessage: IncomingTextMessage) {}


    fun onFileMessageReceived(incomingFileMessage: IncomingFileMessage) {}


    fun onDeleteMessageReceived(incomingDeleteMessage: IncomingDeleteMessage) {}


    fun onSeenMessageReceived(incomingSeenMessage: IncomingSeenMessage) {}


    /**
     * Unlike the other parameters, this type comes from the outgoing message package.
     */
    fun onAcknowledgeReceived(acknowledgeMessage: AcknowledgeMessage) {}


    fun onEditMessageReceived(incomingEditMessage: IncomingEditMessage) {}
}
