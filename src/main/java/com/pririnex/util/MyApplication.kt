/*
 * Sets up process-wide services when the app starts, and acts as the app's analytics and device-id
 * helper. onCreate starts Firebase and Crashlytics, tags Crashlytics with a device id, and
 * registers itself with DependencyContainer. It then creates the shared GoogleAnalytics instance,
 * pulls the config provider and database initializer from the container, and starts Adjust. The
 * Tracker is built lazily from the shared GoogleAnalytics instance. Events sent through
 * sendAnalyticEvent or setAnalyticsId therefore reach a tracker only after onCreate has stored
 * that instance.
 */
package com.pririnex.util

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.multidex.MultiDex

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.crashlytics.android.Crashlytics
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.pririnex.mobileapp.R
import com.pririnex.ui.internet.repository.DataBaseInitializer
import com.pririnex.util.configprovider.ConfigProvider

import io.fabric.sdk.android.Fabric

import java.util.UUID

class MyApplication : Application(), AnalyticsHelper, DeviceIdHelper {

    private var mTracker: Tracker? = null
    private var configProvider: ConfigProvider? = null
    private var dataBaseInitializer: DataBaseInitializer? = null

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs MultiDex as soon as the base context is attached, before onCreate runs code
        // that may need classes from secondary dex files.
        MultiDex.install(this)
    }

    /**
     * Synchronized so that concurrent callers create only one Tracker. If the shared
     * GoogleAnalytics is still null, no tracker is made and the next call tries again.
     */
    @Synchronized
    fun getDefaultTracker(): Tracker? {
        if (mTracker == null) {
            mTracker = mAnalytics?.newTracker(R.xml.global_tracker)
            mTracker?.enableAdvertisingIdCollection(true)
            mTracker?.enableExceptionReporting(true)
            mTracker?.enableAutoActivityTracking(true)
        }
        return mTracker
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        Fabric.with(this, Crashlytics())
        // Runs after Fabric.with so that Crashlytics is set up before it is given the device id as
        // the user name.
        Crashlytics.setUserName(getAndroidDeviceID())
        // Registers the application before configProvider and dataBaseInitializer are read from
        // the container below.
        DependencyContainer.getInstance().setApplication(this)

        mAnalytics = GoogleAnalytics.getInstance(this)
        mAnalytics?.setLocalDispatchPeriod(1)
        mAnalytics?.enableAutoActivityReports(this)

        configProvider = DependencyContainer.getInstance().configProvider
        dataBaseInitializer = DependencyContainer.getInstance().dataBaseInitializer
        dataBaseInitializer?.initialize()
        initAdjust()
    }

    private fun initAdjust() {
        // Without a config provider, Adjust is still started, with an empty token. The default
        // tracker is set only when the provider reports Adjust enabled.
        val token = configProvider?.getAdjustAppToken() ?: ""
        val config = AdjustConfig(this, token, AdjustConfig.ENVIRONMENT_PRODUCTION)
        if (configProvider != null && configProvider!!.isAdjustEnabled()) {
            val tracker = configProvider?.getAdjustDefaultTrackerUrlToken() ?: ""
            config.setDefaultTracker(tracker)
        }

        Adjust.onCreate(config)
    }

    override fun sendAnalyticEvent(eventName: String, action: String, label: String) {
        getDefaultTracker()?.send(
            HitBuilders.EventBuilder()
                .setCategory(eventName)
                .setAction(action)
                .setLabel(label)
                .build()
        )
    }

    override fun setAnalyticsId(id: String) {
        // Uses the same id for the Crashlytics user identifier and the tracker's "&uid" field, so
        // later hits carry it.
        Crashlytics.setUserIdentifier("" + id)
        getDefaultTracker()?.set("&uid", id)
    }

    override fun getAndroidDeviceID(): String {
        // A null ANDROID_ID becomes the text "null" through string concatenation, so a string is
        // always hashed below.
        val androidId = "" + Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Build.SERIAL is read reflectively; falls back to "null" when unavailable
        val serialId: String = try {
            Build::class.java.getField("SERIAL").get(null).toString()
        } catch (exception: IllegalAccessException) {
            exception.printStackTrace()
            "null"
        } catch (exception: NoSuchFieldException) {
            exception.printStackTrace()
            "null"
        }

        // Each Int hash is widened to Long with sign extension and fills one half of the UUID. For
        // example, a hash of -1 becomes 0xFFFFFFFFFFFFFFFF, and equal inputs always give the same
        // UUID string.
        val deviceUuid = UUID(
            serialId.hashCode().toLong(),
            androidId.hashCode().toLong()
        ).toString()
        return deviceUuid
    }

    companion object {
        /**
         * Held in the companion, so it belongs to the class rather than to the instance.
         */
        private var mAnalytics: GoogleAnalytics? = null
    }
}
