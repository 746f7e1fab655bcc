/*
 * Classifies a file name as audio or as a voice recording by getting its MIME type from the MIME
 * helper and matching it against a pattern.
 */
package org.lanraro.bellChat.util.audioutil

import org.lanraro.bellchatandroidengine.util.configprovider.ConfigProvider
import org.lanraro.bellchatandroidengine.util.file.MimeTypeHelper
import org.lanraro.bellchatsdk.util.audioutil.AudioUtil

class AudioUtilImpl(val configProvider: ConfigProvider, val mimeTypeHelper: MimeTypeHelper) : AudioUtil {
    override fun isAudio(fileName: String): Boolean {
        val mimeType = mimeTypeHelper.getMimeType(fileName)

        return mimeTypeHelper.isMimeMatch(mimeType, "audio/*")
    }

    override fun isVoiceRecord(fileName: String): Boolean {
        val mimeType = mimeTypeHelper.getMimeType(fileName)

        // Uses the same lookup as isAudio, but matches the single AMR type instead of the audio
        // wildcard.
        return mimeTypeHelper.isMimeMatch(mimeType, "audio/amr")
    }
}
