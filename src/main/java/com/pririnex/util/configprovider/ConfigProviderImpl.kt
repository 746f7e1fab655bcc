/*
 * Supplies ConfigProvider values from three sources: constants in this class, live system state
 * (Build fields, the package manager, the device ID helper), and settings persisted through
 * AppSettingManager. The merchant, campaign and build-type getters write a default back the first
 * time they find nothing stored, so later reads return that stored value. Payment URLs are built
 * by appending fixed paths to getDomainUrl, and the bolton resource is read in full again on each
 * call.
 */
package com.pririnex.util.configprovider

import android.app.Application
import android.content.res.Resources
import com.pririnex.mobileapp.R
import com.pririnex.util.DeviceIdHelper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.lanraro.sdk.setting.AppSettingManager

class ConfigProviderImpl(internal var application: Application, internal var appSettingManager: AppSettingManager, private val deviceIdHelper: DeviceIdHelper): ConfigProvider {

    override fun getAppMerchantId(): String {
        var merchantId = appSettingManager.appMerchantId
        // Null and empty both count as missing; storing the default here means the next call finds
        // "1" and skips this branch.
        if (merchantId == null || merchantId == "") {
            appSettingManager.appMerchantId = "1"
            merchantId = "1"
        }
        return merchantId
    }

    override fun getAppCampaignId(): String {
        var campaignId = appSettingManager.appCampaignId
        if (campaignId == null || campaignId == "") {
            appSettingManager.appCampaignId = "3"
            campaignId = "3"
        }
        return campaignId
    }

    override fun getBuildTypeId(): Int {
        var id = appSettingManager.appBuildTypeId
        if (id == null || id == "") {
            appSettingManager.appBuildTypeId = 3.toString()
            id = 3.toString()
        }
        // For example, an empty stored value writes "3" and returns 3; a stored value that is not
        // a decimal integer makes toInt throw NumberFormatException.
        return id.toInt()
    }

    override fun getDeviceModelName(): String {
        return android.os.Build.MODEL
    }

    override fun getDeviceBrandName(): String {
        return android.os.Build.BRAND
    }

    override fun getOsVersion(): String {
        return android.os.Build.VERSION.RELEASE
    }



    override fun getGooglePlayServicesVersion() : String {
        // Returns an empty string when the Google Play services package is not installed or
        // reports no version name, because both the lookup failure and the !! failure are caught.
        return try {
            val info = application.packageManager.getPackageInfo("com.google.android.gms", 0)
            info.versionName!!
        } catch (e : Exception) {
            ""
        }
    }

    override fun getBoltonJsonString(): String {
        return getJsonString(application.resources,R.raw.bolton)
    }

    override fun getOnlineTopupUrl(): String {
        // getDomainUrl has no trailing slash, so the leading slash here gives exactly one
        // separator.
        return getDomainUrl() + "/mvc/v2/Order/PayTopup"
    }

    override fun getOnlineVoucherUrl(): String {
        return getDomainUrl() + "/mvc/v2/Order/PayVoucher"
    }

    override fun getAndroidDeviceID(): String {
        return deviceIdHelper.androidDeviceID
    }

    override fun getString(id: Int): String {
        return application.getString(id)
    }

    /**
     * Reads the raw resource line by line and appends a newline after each line, so line endings
     * become "\n" and non-empty output always ends with one; two lines "a" and "b" yield "a\nb\n".
     * On IOException the lines read so far are returned, and the finally block closes the reader.
     */
    private fun getJsonString(res: Resources, rawId: Int): String {
        val resourceReader = res.openRawResource(rawId)
        val writer = BufferedReader(InputStreamReader(resourceReader))
        val builder = StringBuilder("")
        try {
            var line: String? = writer.readLine()
            while (line != null) {
                builder.append(line + "\n")
                line = writer.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            writer.close()
        }

        return builder.toString()
    }

    override fun getAdjustAppToken(): String {
        return "ADJUST_APP_TOKEN_PLACEHOLDER"
    }

    override fun getAdjustDefaultTrackerUrlToken(): String {
        return "ADJUST_TRACKER_TOKEN_PLACEHOLDER"
    }

    override fun getAppInfo(): String {
        // This version text is a separate literal from getVersionName and getVersionCode, so a
        // version change has to update all three.
        return "Version: 3.0.135"
    }

    override fun getChatAppId(): String {
        return "CHAT_APP_ID_PLACEHOLDER"
    }

    override fun getDefaultErrorMessage(): String {
        return "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a"
    }

    override fun getDomainUrl(): String {
        return "https://mobileapi.example"
    }

    override fun getPackageName(): String {
        return "org.lanraro.cyvaria.app"
    }

    override fun getSupportAddress(): String {
        return "https://supportserver.example"
    }

    override fun getTimeoutInMillis(): Int {
        return 10000
    }

    override fun getToolbarColorForChat(): String {
        return "07438c"
    }

    override fun getVersionCode(): Int {
        return 135
    }

    override fun getVersionName(): String {
        return "3.0.135"
    }

    override fun isAdjustEnabled(): Boolean {
        return false
    }

    override fun isTestVersion(): Boolean {
        return false
    }
}
