/*
 * Builds message ids by joining the client token, the current time in milliseconds and a counter
 * kept by the setting manager, then storing the counter plus one so the next call reads a higher
 * value.
 */
package org.lanraro.bellchatandroidengine.util.messageidgenerator;

import java.util.Calendar;

import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManager;
import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManager;

public class MessageIdGeneratorImpl implements MessageIdGenerator {

    private SettingManager settingManager;
    private ClientManager clientManager;

    public MessageIdGeneratorImpl(ClientManager clientManager, SettingManager settingManager) {
        this.clientManager = clientManager;
        this.settingManager = settingManager;
    }

    /**
     * Synchronized so two calls on this instance cannot both read the same counter before either
     * stores the increment.
     */
    @Override
    public synchronized String generateMessageId() {

        long now = Calendar.getInstance().getTime().getTime();
        long messageCounter = settingManager.getMessageCounter();

        // Plain concatenation with no separator, e.g. token "ab", time 1000 and counter 5 give
        // "ab10005".
        String messageUUID = clientManager.getToken() + now + messageCounter;

        settingManager.setMessageCounter(messageCounter + 1);

        return messageUUID;
    }
}
