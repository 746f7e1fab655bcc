/*
 * Notified with a Message on group removal; it does not extend MessageServiceCallback.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;

public interface UserRemovedFromGroupCallback {
    void onUserRemovedFromGroup(Message message);
}
