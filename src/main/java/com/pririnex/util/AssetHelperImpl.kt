package com.pririnex.util

import android.app.Application
import app.charge.core.AssetFileReader

/**
 * Reads a text file from the app's assets through the program's AssetFileReader; null when the
 * file can't be read.
 */
class AssetHelperImpl(private val application: Application) : AssetHelper {
    override fun loadJsonFromAsset(fileName: String): String? = AssetFileReader(application).readAsset(fileName)
}
