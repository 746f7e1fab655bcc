/*
 * Declares MIME lookup by file name and matching against patterns such as the constants below,
 * where a "*" subtype stands for any subtype of that type.
 */
package org.lanraro.bellchatandroidengine.util.file

interface MimeTypeHelper {

    companion object{

        const val AUDIO = "audio/*"
        const val VIDEO = "video/*"
        const val IMAGE = "image/*"
        const val GIF = "image/gif"
        const val TEXT_DOCUMENT = "text/plain"
        const val EXCEL_DOCUMENT = "application/vnd.ms-excel"
        const val WORD_DOCUMENT = "application/msword"
        const val PDF_DOCUMENT = "application/pdf"
        const val POWERPOINT_DOCUMENT = "application/vnd.ms-powerpoint"
        const val RTF_DOCUMENT = "application/rtf"
        const val ZIP_DOCUMENT = "application/zip"
        /**
         * More specific than AUDIO: matching this value against AUDIO also succeeds.
         */
        const val VOICE = "audio/amr"
    }

    fun getMimeType(fileName: String): String

    fun isMimeMatch(fileMimeType: String?, matchMimeType: String): Boolean
}
