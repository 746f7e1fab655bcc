/*
 * Links an edited incoming message to the id of the original message.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

public class EditInfo {
    private String originalMessageId;

    public String getOriginalMessageId() {
        return originalMessageId;
    }
}
