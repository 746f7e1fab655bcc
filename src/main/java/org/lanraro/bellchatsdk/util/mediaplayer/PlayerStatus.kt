/*
 * The three playback states reported: stopped, playing or paused.
 */
package org.lanraro.bellchatsdk.util.mediaplayer

enum class PlayerStatus {
    STOPPED,
    PLAYING,
    PAUSED
};
