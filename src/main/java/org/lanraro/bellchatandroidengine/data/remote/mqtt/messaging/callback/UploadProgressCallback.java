/*
 * Reports upload progress for a Message; unlike most callbacks here, it does not extend
 * MessageServiceCallback.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;

public interface UploadProgressCallback {
    void onUploadProgressUpdate(Message uploadMessage, int progress);
}
