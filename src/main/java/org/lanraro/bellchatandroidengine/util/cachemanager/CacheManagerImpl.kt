/*
 * Trims a directory when the summed size of its top-level files exceeds a limit. It deletes
 * entries in order of last modification, oldest first, until at least the requested number of
 * bytes is gone.
 */
package org.lanraro.bellchatandroidengine.util.cachemanager

import java.io.File
import java.util.Arrays

class CacheManagerImpl : CacheManager {

    override fun freeUpCacheIfNeeded(cacheDirectory: String, maxSizeInBytes: Long, cleanSizeInBytes: Long) {
        if (getDirSize(cacheDirectory) > maxSizeInBytes){
            cleanDir(cacheDirectory, cleanSizeInBytes)
        }
    }

    private fun getDirSize(dir: String): Long{
        var size: Long = 0
        // listFiles gives null for a missing or unreadable directory, which counts as size zero,
        // so no cleanup runs.
        val files = File(dir).listFiles() ?: return 0
        for (file in files) {
            // Subdirectories are skipped, so files nested inside them never count toward the size.
            if (file.isFile) {
                size += file.length()
            }
        }
        return size
    }

    private fun cleanDir(dir: String, bytes: Long) {
        var bytesDeleted: Long = 0
        val files = File(dir).listFiles()
        // oldest files first
        Arrays.sort(files) { f1, f2 ->
            if (f1.lastModified() > f2.lastModified()) {
                1
            } else if (f1.lastModified() < f2.lastModified()) {
                -1
            } else {
                0
            }
        }
        for (file in files) {
            // The length is counted before the delete, and the file that crosses the target is
            // still removed: with a target of 100 and files of 60 and 60 bytes, both go and 120
            // bytes are freed.
            bytesDeleted += file.length()
            file.delete()
            if (bytesDeleted >= bytes) {
                break
            }
        }
    }
}
