package org.lanraro.bellChat.util.audiorecorder

interface VoiceRecorder {
    fun startRecording()

    // returns file address of the audio
    fun stopRecording(): String

    /**
     * Stops any recording and deletes its file; stopRecording then throws until the next start.
     */
    fun cancelRecording()
}
