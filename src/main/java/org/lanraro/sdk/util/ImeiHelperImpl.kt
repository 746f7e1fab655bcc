/*
 * Implements ImeiHelper by asking the TelephonyManager from the given Context for its device id.
 * When that read fails or yields nothing, it returns the secure Android id instead.
 */
package org.lanraro.sdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

internal class ImeiHelperImpl(private val ctx: Context): ImeiHelper {


    @SuppressLint("MissingPermission")
    override fun getImei(): String? {

        return getDeviceIMEI()
    }


    // Falls back to ANDROID_ID when no device id is available
    @SuppressLint("HardwareIds", "MissingPermission")
    private fun getDeviceIMEI(): String? {

        val telephonyManager: TelephonyManager? = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Reading the device id without phone-state permission throws SecurityException, which
        // becomes null here so that the fallback below applies.
        val deviceId = try { telephonyManager?.deviceId } catch (e: SecurityException) { null }

        // An empty device id is treated like null, so it also yields ANDROID_ID.
        return deviceId.let { if (it.isNullOrEmpty()) Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) else deviceId }

    }

}
