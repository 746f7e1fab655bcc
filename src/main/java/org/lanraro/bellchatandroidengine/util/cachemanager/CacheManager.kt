/*
 * Contract for trimming a cache directory once its size passes a limit.
 */
package org.lanraro.bellchatandroidengine.util.cachemanager

interface CacheManager {

    fun freeUpCacheIfNeeded(cacheDirectory: String, maxSizeInBytes: Long, cleanSizeInBytes: Long)

}
