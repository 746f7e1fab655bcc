/*
 * Declares checks that classify a file name as audio or voice recording.
 */
package org.lanraro.bellchatsdk.util.audioutil

interface AudioUtil {
    fun isAudio(fileName : String) : Boolean

    fun isVoiceRecord(fileName: String) :Boolean
}
