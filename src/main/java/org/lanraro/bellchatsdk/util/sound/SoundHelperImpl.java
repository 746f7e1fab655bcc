package org.lanraro.bellchatsdk.util.sound;

import android.content.Context;
import android.media.MediaPlayer;

import org.lanraro.bellchatsdk.util.AppLifeCycleMonitor;

public class SoundHelperImpl implements SoundHelper {

    private AppLifeCycleMonitor lifeCycleMonitor;
    private final Context context;

    public SoundHelperImpl(AppLifeCycleMonitor lifeCycleMonitor, Context context) {
        this.lifeCycleMonitor = lifeCycleMonitor;
        this.context = context;
    }

    @Override
    public void playTickSound() {
        playSound(SoundHelper.SOUND_SENT_MESSAGE);
    }

    @Override
    public void playReceivedSound() {
        playSound(SoundHelper.SOUND_RECEIVED_MESSAGE);
    }


    private void playSound(int soundId) {
        // No sound is played while the app is in the background.
        if (lifeCycleMonitor.isAppBackground())
            return;

        MediaPlayer mediaPlayer = MediaPlayer.create(context, soundId);
        // Every call creates its own player, so each one releases itself when playback finishes.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }

}
