/*
 * Mutable holder of media id, playback status and position in milliseconds.
 */
package org.lanraro.bellchatsdk.util.mediaplayer

class MusicPlayerState (var mediaId:String, var mediaStatus: PlayerStatus,var currentMediaPositionInMilis :Int
)
