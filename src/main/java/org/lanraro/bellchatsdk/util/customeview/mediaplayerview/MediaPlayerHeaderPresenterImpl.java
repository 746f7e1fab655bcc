/*
 * Connects the media header view to the music player. Taps on the header become player commands,
 * and each player state change re-renders the header. State flows one way: MusicPlayer reports a
 * MusicPlayerState, and updateViewWithCurrentMediaInfo maps it to sender name, visibility and play
 * or pause icon. The same mapping is applied once in onInit for whatever is already loaded.
 */
package org.lanraro.bellchatsdk.util.customeview.mediaplayerview;

import org.jetbrains.annotations.NotNull;
import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayer;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayerCallback;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayerState;
import org.lanraro.bellchatsdk.util.mediaplayer.PlayerStatus;

public class MediaPlayerHeaderPresenterImpl implements MediaPlayerHeaderPresenter, MusicPlayerCallback {

    private MediaPlayerHeaderView view;
    private MusicPlayer musicPlayer;
    private BellchatEngine bellchatEngine;


    public MediaPlayerHeaderPresenterImpl(MediaPlayerHeaderView view, MusicPlayer musicPlayer, BellchatEngine bellchatEngine) {
        this.musicPlayer = musicPlayer;
        this.view = view;
        this.bellchatEngine = bellchatEngine;
    }


    @Override
    public void onInit() {
        // The callback is registered before the first render, so a state change at that moment is
        // still received.
        musicPlayer.addCallback(this);
        updateViewWithCurrentMediaInfo(musicPlayer.getLoadedMusicInfo());
    }


    private void updateViewWithCurrentMediaInfo(MusicPlayerState mediaInfo) {


        // The media id is used as a message id. If no message or sender is found, the name is left
        // as previously shown rather than cleared.
        Message message = bellchatEngine.getMessage(mediaInfo.getMediaId());
        if (message != null) {
            User senderUser = message.getSender();
            if (senderUser != null) {
                String senderName = senderUser.getName();
                view.showSenderName(senderName);
            }
        }


        // STOPPED hides the header. Any other status shows it, with PLAYING giving the pause icon
        // and every remaining status giving the play icon.
        if (mediaInfo.getMediaStatus() == PlayerStatus.STOPPED) {
            view.hide();
        } else {
            view.show();
            if (mediaInfo.getMediaStatus() == PlayerStatus.PLAYING) {
                view.showPlayState();
            } else {
                view.showPauseState();
            }
        }

    }


    @Override
    public void onTogglePlayingRequested() {
        // The view is not touched here, and the icon only changes when the player reports its new
        // state through onMusicPlayerStateChanged.
        musicPlayer.togglePlaying();
    }

    @Override
    public void onStopRequested() {
        musicPlayer.stop();
        // Hides at once instead of waiting for the player callback. A later STOPPED update would
        // just hide again.
        view.hide();
    }


    @Override
    public void onMusicPlayerStateChanged(@NotNull MusicPlayerState musicState) {
        // This is the single path for player updates after init, so rendering rules stay in one
        // method.
        updateViewWithCurrentMediaInfo(musicState);
    }
}
