package org.lanraro.bellChat.util.audiorecorder

import android.media.MediaRecorder

import java.io.File
import java.io.IOException

import org.lanraro.bellchatandroidengine.util.Logger
import org.lanraro.bellchatandroidengine.util.cachemanager.CacheManager
import org.lanraro.bellchatandroidengine.util.configprovider.ConfigProvider

class VoiceRecorderImpl(val configProvider: ConfigProvider, val cacheManager: CacheManager) : VoiceRecorder {

    private var recorder: MediaRecorder? = null
    private val AUDIO_FOLDER_DIRECTORY = configProvider.getCacheDirectory() + "/" + configProvider.getSendingAudiosCacheFolderName()
    private val MAX_SIZE = configProvider.getSentAudioCacheSize()
    private val CLEAN_SIZE = 5000000L // amount of space to free up when MAX_SIZE is exceeded
    private var lastFileName = ""
    override fun startRecording() {
        try {
            stopAndResetTheRecorder()
        } catch (e: Exception) {
            // mute exception since this is just precaution.
        }
        recorder = MediaRecorder()
        // MediaRecorder needs source, then output format, then encoder, all before prepare.
        recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder?.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR)
        recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        recorder?.setAudioChannels(1)
        recorder?.setAudioEncodingBitRate(12200)
        recorder?.setAudioSamplingRate(8000)
        val fileName = generateNewFileName()
        // The cache is trimmed before the new file exists, so the size check never counts it.
        cacheManager.freeUpCacheIfNeeded(AUDIO_FOLDER_DIRECTORY, MAX_SIZE, CLEAN_SIZE)
        recorder?.setOutputFile(fileName)
        recorder?.setOnErrorListener(errorListener)
        recorder?.setOnInfoListener(infoListener)


        lastFileName = ""
        try {
            recorder?.prepare()
            recorder?.start()
            // Set only after start succeeds, so a failed prepare or start leaves the name
            // empty.
            lastFileName = fileName
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }


    }

    override fun stopRecording(): String {

        // even if an exception happens, if recorder has ever started the object will be set to null;
        // a failed stop leaves no usable file, so the recording is cancelled: its file is removed
        // and the name cleared
        try {
            stopAndResetTheRecorder()
        } catch (e: Exception) {
            e.printStackTrace()
            cancelRecording()
        }


        if (lastFileName == "")
            // An empty name means no recording was started, or it was cleared by cancelRecording or a failed stop.
            throw Exception("recorder never started before or was canceled")

        return lastFileName
    }

    private fun stopAndResetTheRecorder() {
        if (recorder != null) {
            try {
                // stop() can throw; finally still releases and nulls the recorder, so the next
                // start builds a fresh one.
                recorder?.stop()
            } finally {
                recorder?.release()
                recorder = null
            }
        }
    }

    private val errorListener: MediaRecorder.OnErrorListener = MediaRecorder.OnErrorListener { mr, what, extra -> Logger.i("Error: $what, $extra") }

    private val infoListener: MediaRecorder.OnInfoListener = MediaRecorder.OnInfoListener { mr, what, extra -> Logger.i("Warning: $what, $extra") }


    private fun generateNewFileName(): String {
        val file = File(AUDIO_FOLDER_DIRECTORY)

        if (!file.exists()) {
            file.mkdirs()
        }

        // Names come from the millisecond clock, e.g. <folder>/1234567890123.amr.
        return "$AUDIO_FOLDER_DIRECTORY/" + System.currentTimeMillis() + ".amr"
    }

    override fun cancelRecording() {
        try {
            stopAndResetTheRecorder()
        } catch (e: Exception) {
            // mute exceptions that may happen since it won't affect our work
        }
        // Removes the last started recording's file, then clears the name so stopRecording throws.
        val file = File(lastFileName)
        if (file.exists()) file.delete()

        lastFileName = ""
    }


}
