/*
 * Wraps one reused Android MediaPlayer in a process-wide singleton that registers itself for all
 * of the player's events and keeps a single mutable MusicPlayerState. play resets and prepares a
 * file asynchronously, and onPrepared starts it. pause, resume, stop, completion and errors update
 * the state in place. While audio plays, a background thread polls the position every 100 ms and
 * pushes that same live state object to weakly held callbacks, so listeners are called off the
 * caller's thread. getLoadedMusicInfo hands out a copy instead.
 */
package org.lanraro.bellchatsdk.util.mediaplayer

import android.content.Context
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log

import java.io.IOException
import java.lang.ref.WeakReference

/**
 * The constructor is private, so instances come only from getInstance. The context given on the
 * first call is kept for the singleton's whole life, and contexts passed later are ignored.
 */
class MusicPlayerImpl private constructor(
    private val context: Context

) :
        MusicPlayer,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener{
    

    companion object {
        /**
         * Volatile makes a thread that skips the lock still see a fully built instance.
         */
        @Volatile
        private var instance: MusicPlayerImpl? = null

        // lazily created singleton, double-checked locking
        fun getInstance(context: Context): MusicPlayerImpl =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two players.
                instance ?: MusicPlayerImpl(context).also { instance = it }
            }
    }

    /**
     * Weak references let an unremoved listener be garbage-collected. Cleared entries are skipped
     * when notifying and pruned by removeCallback, and every access locks on this list.
     */
    private val musicPlayerCallbacks = mutableListOf<WeakReference<MusicPlayerCallback>>()
    private var mediaPlayer = MediaPlayer()
    /**
     * "--" marks that nothing is loaded; stop and onCompletion restore it.
     */
    private val musicPlayerState = MusicPlayerState("--",PlayerStatus.STOPPED,0)

    /**
     * This runs after the two properties above are initialised, because Kotlin runs initialisers
     * in declaration order.
     */
    init {
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnBufferingUpdateListener(this)
        mediaPlayer.setOnSeekCompleteListener(this)
        mediaPlayer.setOnInfoListener(this)
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
    }

    override fun play(filePath: String,mediaId:String) {
        if (mediaPlayer.isPlaying) {
            stop()
        }

        musicPlayerState.mediaId = mediaId
        // With an empty path only mediaId changes, and the player is left as it was.
        if (filePath.isNotEmpty()) {
            // reset returns the player to the idle state that setDataSource requires, whatever
            // state the previous file left it in.
            mediaPlayer.reset()
            try {
                mediaPlayer.setDataSource(filePath)
            } catch (e: IOException) {
                e.printStackTrace()
                // Only IOException is caught here. The player stays reset, the status is untouched
                // and no callback fires.
                return
            }

            // Playback starts in onPrepared, not here.
            mediaPlayer.prepareAsync()
        }
    }

    override fun getDuarationInMilis(filePath: String): Int {
        // The path is parsed as a Uri and resolved through the context, separately from the
        // playing MediaPlayer. The !! throws if the file has no duration, and toInt throws on
        // non-numeric text; the finally still releases the retriever.
        val uri = Uri.parse(filePath)
        val mediaMetaDataRetriever = MediaMetadataRetriever()
        try {
            mediaMetaDataRetriever.setDataSource(context, uri)
            val duration =
                mediaMetaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
            return duration
        } finally {
            mediaMetaDataRetriever.release()
        }
    }


    override fun pause() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            // The position is saved so that resume can seek back to it.
            musicPlayerState.currentMediaPositionInMilis=mediaPlayer.currentPosition
            musicPlayerState.mediaStatus = PlayerStatus.PAUSED
            notifyState()
        }
    }
    private var seekbarRunnable : Runnable? = null
    init {
        // The loop ends once pause, stop, completion or an error leave isPlaying false; an
        // interrupt is swallowed and does not end it. For example, a 3-second clip gives about 30
        // notifications.
        seekbarRunnable = Runnable {
            while (mediaPlayer.isPlaying){
                musicPlayerState.currentMediaPositionInMilis=mediaPlayer.currentPosition
                notifyState()

                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * The choice depends on the MediaPlayer's isPlaying, not on the stored mediaStatus.
     */
    override fun togglePlaying() {
        if (mediaPlayer.isPlaying)
            pause()
        else
            resume()

    }

    override fun getLoadedMusicInfo(): MusicPlayerState {
        // A copy, so later updates do not change what the caller holds.
        return MusicPlayerState(musicPlayerState.mediaId,musicPlayerState.mediaStatus,musicPlayerState.currentMediaPositionInMilis)
    }

    override fun resume() {
        if (!mediaPlayer.isPlaying) {
            // After pause this is the saved position; after stop or completion it is 0. Nothing
            // notifies here, so listeners learn of PLAYING from the poller thread.
            mediaPlayer.seekTo(musicPlayerState.currentMediaPositionInMilis)
            musicPlayerState.mediaStatus=PlayerStatus.PLAYING
            mediaPlayer.start()
            Thread(seekbarRunnable).start()
        }
    }

    override fun stop() {
        if (mediaPlayer == null) return
        mediaPlayer.stop()
        musicPlayerState.mediaStatus= PlayerStatus.STOPPED
        musicPlayerState.currentMediaPositionInMilis=0
        musicPlayerState.mediaId="--"
        notifyState()
    }

    override fun seekToMiliSecond(milisecondToSeekTo: Long) {
        // toInt keeps only the low 32 bits. For example, 3,000,000,000 becomes a negative value.
        val mptime = milisecondToSeekTo.toInt()
         mediaPlayer.seekTo(mptime)
        musicPlayerState.currentMediaPositionInMilis=mptime

    }

    /**
     * This resets the state like stop but without stopping the player. Because onError returns
     * false, the MediaPlayer calls this after errors too.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        musicPlayerState.mediaStatus=PlayerStatus.STOPPED
        musicPlayerState.currentMediaPositionInMilis=0
        musicPlayerState.mediaId="--"
        notifyState()

    }

    override fun onPrepared(mp: MediaPlayer?) {
        // The guard avoids a second start and a second poller thread.
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            musicPlayerState.currentMediaPositionInMilis=0
            musicPlayerState.mediaStatus=PlayerStatus.PLAYING
            Thread(seekbarRunnable).start()

        }

    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> Log.d("MediaPlayer Error","MEDIA ERROR UNKNOWN $extra")
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> Log.d("MediaPlayer Error","MEDIA ERROR SERVER DIED $extra")
            MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK ->
                Log.d("MediaPlayer Error","MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK $extra")
        }
        // The status and id are left as they were; the onCompletion call that follows resets them.
        musicPlayerState.currentMediaPositionInMilis=0
        return false
    }

    override fun addCallback(musicPlayerCallback: MusicPlayerCallback) {
        synchronized(musicPlayerCallbacks) {
            // Duplicates are allowed: adding a listener twice gives two notifications per change,
            // and removeCallback drops every copy.
            musicPlayerCallbacks.add(WeakReference(musicPlayerCallback))
        }
    }

    override fun removeCallback(musicPlayerCallback: MusicPlayerCallback) {
        synchronized(musicPlayerCallbacks) {
            val iterator = musicPlayerCallbacks.iterator()
            while (iterator.hasNext()) {
                val callbackWeakReference = iterator.next()
                // Listeners are matched by identity.
                if (callbackWeakReference.get() == null || callbackWeakReference.get() === musicPlayerCallback) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * No-op listeners. Returning false from onInfo reports the event as unhandled.
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {

    }

    override fun onSeekComplete(mp: MediaPlayer?) {

    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    private fun notifyState() {
        // The list is copied under the lock, then callbacks run outside it, so a callback can add
        // or remove listeners without deadlock or concurrent modification.
        val callbackRefs = synchronized(musicPlayerCallbacks) { musicPlayerCallbacks.toList() }
        for (musicPlayerCallbackRef  in callbackRefs){
            val musicPlayerCallback = musicPlayerCallbackRef.get()
            musicPlayerCallback?.onMusicPlayerStateChanged(musicPlayerState)
        }
    }
}
