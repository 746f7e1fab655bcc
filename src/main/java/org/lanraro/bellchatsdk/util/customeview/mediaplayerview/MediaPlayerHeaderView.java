/*
 * Display operations a presenter calls to show player state and sender.
 */
package org.lanraro.bellchatsdk.util.customeview.mediaplayerview;

public interface MediaPlayerHeaderView {
    void hide();

    void show();

    void showPlayState();

    void showPauseState();

    void showSenderName(String senderName);
}
