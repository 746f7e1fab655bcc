/*
 * Declares loading an asset file's JSON text, which may be null.
 */
package com.pririnex.util

interface AssetHelper {
    fun loadJsonFromAsset(fileName: String): String?
}
