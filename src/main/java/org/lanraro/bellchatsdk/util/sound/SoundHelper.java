package org.lanraro.bellchatsdk.util.sound;

import org.lanraro.bellchatsdk.R;

public interface SoundHelper {
    /**
     * The sent and received sounds both use the same raw resource.
     */
    int SOUND_SENT_MESSAGE = R.raw.tick;
    int SOUND_RECEIVED_MESSAGE = R.raw.tick;

    void playTickSound();
    void playReceivedSound();
}
