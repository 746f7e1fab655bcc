/*
 * Downscales images and re-encodes them as JPEG into a cache folder, and classifies files by name.
 * compressImage first decodes the image at a reduced size chosen by calculateInSampleSize. It then
 * trims the folder through CacheManager, writes the new file and returns its path. GIFs and files
 * that cannot be decoded come back unchanged. isImage and isGif go through MimeTypeHelper, and
 * getUnGifImageMessages reuses them.
 */
package org.lanraro.bellchatandroidengine.util.imageutil

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message
import org.lanraro.bellchatandroidengine.util.cachemanager.CacheManager
import org.lanraro.bellchatandroidengine.util.configprovider.ConfigProvider
import org.lanraro.bellchatandroidengine.util.file.MimeTypeHelper

class ImageUtilImpl(val configProvider: ConfigProvider,
                    private val cacheManager: CacheManager,
                    private val mimeTypeHelper: MimeTypeHelper) : ImageUtil {

    /**
     * Fixed at construction from the config. Files are written here under their original names, so
     * a later image with the same name replaces an earlier one.
     */
    private val COMPRESSED_IMAGES_DIRECTORY = configProvider.cacheDirectory +"/"+configProvider.sendingImagesCachFolderName

    private val MAX_SIZE = configProvider.sentImageCacheSize

    /**
     * Bytes to free once the folder exceeds MAX_SIZE: 40 * 25000 = 1,000,000.
     */
    private val CLEAN_SIZE = 40 * 25000L


    override fun compressImage(originalImageFilePath: String): String {

        if (isGif(originalImageFilePath)) return originalImageFilePath

        val requestWidth = 1000

        val requestHeight = 1000

        val quality = 70


        // A file that cannot be decoded is returned untouched, like a GIF.
        val bitmap = decodeSampledBitmapFromResource(originalImageFilePath, requestWidth, requestHeight)
                ?: return originalImageFilePath

        val bos = ByteArrayOutputStream()

        // The output is always JPEG, even though the original file name and extension are kept.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)

        // Keeps the leading slash, so it joins directly onto the folder path.
        val fileName = originalImageFilePath.substring(originalImageFilePath.lastIndexOf("/"))

        val file = File(COMPRESSED_IMAGES_DIRECTORY)

        if (!file.exists())

            file.mkdirs()

        // Cleanup runs before the new file is written, so the folder can end up above MAX_SIZE by
        // up to this file's size.
        cacheManager.freeUpCacheIfNeeded(COMPRESSED_IMAGES_DIRECTORY, MAX_SIZE, CLEAN_SIZE)

        val filePathString = COMPRESSED_IMAGES_DIRECTORY + fileName

        val fileOutput = FileOutputStream(filePathString)

        // use closes the stream even if the write throws.
        fileOutput.use { bos.writeTo(it) }


        return filePathString

    }


    override fun isImage(fileName: String): Boolean {

        return mimeTypeHelper.isMimeMatch(mimeTypeHelper.getMimeType(fileName), MimeTypeHelper.IMAGE)

    }


    override fun isGif(fileName: String): Boolean {

        return mimeTypeHelper.isMimeMatch(mimeTypeHelper.getMimeType(fileName), MimeTypeHelper.GIF)

    }


    override fun getUnGifImageMessages(fileMessages: ArrayList<Message>): ArrayList<Message> {

        val messages = ArrayList<Message>()

        fileMessages.forEach {

            if (isImage(it.fileMessage.fileName) && !isGif(it.fileMessage.fileName)) {
                messages.add(it)
            }

        }

        return messages

    }


    private fun decodeSampledBitmapFromResource(fileName: String, reqWidth: Int, reqHeight: Int): Bitmap? {

        val options = BitmapFactory.Options().apply {
            // The first pass fills outWidth and outHeight without allocating pixels, so the sample
            // size can be chosen before the real decode.
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(fileName, options)

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        options.inJustDecodeBounds = false

        // Returns null when the file cannot be decoded; compressImage then returns the original
        // path.
        val bitmap = BitmapFactory.decodeFile(fileName, options)

        return bitmap

    }


    // largest power of two that keeps both dimensions at or above the requested size
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {

        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Sampling is considered only if a dimension exceeds the request, and it stays 1 unless
        // both halves still reach it: for 1500x800 the halves are 750 and 400, so the result is 1.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // For 4000x3000 the halves are 2000 and 1500: at 1 both reach 1000, so the size
            // doubles to 2; at 2 the height gives 750, below 1000, so 2 is kept and the decode is
            // 2000x1500.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

}
