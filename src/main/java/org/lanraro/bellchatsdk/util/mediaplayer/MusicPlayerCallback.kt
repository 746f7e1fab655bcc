/*
 * Listener that is handed the player's state when it changes.
 */
package org.lanraro.bellchatsdk.util.mediaplayer

interface MusicPlayerCallback {
    fun onMusicPlayerStateChanged(musicPlayerState: MusicPlayerState)
}
