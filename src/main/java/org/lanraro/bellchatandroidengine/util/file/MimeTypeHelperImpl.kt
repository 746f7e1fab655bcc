/*
 * Guesses MIME types from file-name extensions with the JDK's built-in table. It compares types
 * exactly, or by top-level type when the pattern's subtype is "*".
 */
package org.lanraro.bellchatandroidengine.util.file

import java.net.URLConnection

class MimeTypeHelperImpl : MimeTypeHelper {

    override fun getMimeType(fileName: String): String {

        return try {
            URLConnection.guessContentTypeFromName(fileName)
        } catch (e: Throwable) {
            ""
        }
    }

    override fun isMimeMatch(fileMimeType: String?, matchMimeType: String): Boolean {

        if (fileMimeType.isNullOrEmpty()){
            return false
        }

        // Both strings must contain a slash; otherwise indexOf yields -1 and substring throws.
        val mime = fileMimeType.substring(0, fileMimeType.indexOf("/"))
        val type = matchMimeType.substring(0, matchMimeType.indexOf("/"))

        val subtype = matchMimeType.substring(matchMimeType.indexOf("/") + 1)

        return fileMimeType == matchMimeType || (mime == type && subtype == "*")

    }
}
