/*
 * Notified with a Message when a user is added to a group.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;

public interface UserAddedToGroupCallback extends MessageServiceCallback {
    void onUserAddedToGroup(Message message);
}
