/*
 * Declares the read-only configuration contract the app uses for build, device and service
 * settings: API endpoints, version data, SDK tokens, device identity and resource strings. Callers
 * depend only on these getters, so each implementation decides whether a value is a constant, read
 * from the system or taken from stored settings.
 */
package com.pririnex.util.configprovider

interface ConfigProvider {

    fun getDomainUrl(): String
    fun getBuildTypeId() : Int
    fun getTimeoutInMillis() : Int
    fun getString(id: Int) : String
    fun isTestVersion() : Boolean
    fun getDeviceModelName() : String
    fun getSupportAddress() : String
    fun getDeviceBrandName() : String
    fun getPackageName() : String
    fun getVersionCode() : Int
    fun getVersionName() : String
    fun getOsVersion() : String
    fun getDefaultErrorMessage() : String
    fun getBoltonJsonString() : String
    fun getOnlineTopupUrl() : String
    fun getOnlineVoucherUrl() : String
    fun getAdjustAppToken() : String
    fun getAdjustDefaultTrackerUrlToken() : String
    fun getChatAppId() : String
    fun getAndroidDeviceID() : String
    fun getAppInfo() : String
    fun getToolbarColorForChat() : String
    fun getGooglePlayServicesVersion() : String
    fun isAdjustEnabled(): Boolean
    fun getAppMerchantId() : String
    fun getAppCampaignId() : String
}
