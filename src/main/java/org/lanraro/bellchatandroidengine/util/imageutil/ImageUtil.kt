/*
 * Image helpers: compress an image file, classify file names as image or GIF, and filter messages
 * down to non-GIF images.
 */
package org.lanraro.bellchatandroidengine.util.imageutil

import java.util.ArrayList

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message

interface ImageUtil {

    fun compressImage(originalImageFilePath: String): String

    fun isImage(fileName: String): Boolean

    fun isGif(fileName: String): Boolean

    fun getUnGifImageMessages(fileMessages: ArrayList<Message>): ArrayList<Message>

}
