/*
 * Declares playback control over one file at a time, duration lookup, seeking, listener
 * registration and a snapshot of the player's current state.
 */
package org.lanraro.bellchatsdk.util.mediaplayer

interface MusicPlayer {

    fun play(filePath: String,mediaId:String)
    fun getDuarationInMilis(filePath : String) : Int
    fun pause()
    fun resume()
    fun stop()
    fun seekToMiliSecond(milisecondToSeekTo: Long)
    fun addCallback(musicPlayerCallback: MusicPlayerCallback)
    fun removeCallback(musicPlayerCallback : MusicPlayerCallback)
    fun togglePlaying()
    fun getLoadedMusicInfo() : MusicPlayerState
}
