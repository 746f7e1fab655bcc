package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.scottyab.rootbeer.RootBeer
import java.util.UUID

class DeviceInfo(private val ctx: Context) : ConfigManager {
    // The backend address; the setting "cyvaria.baseUrl" points it elsewhere (e.g. at a local stand-in).
    private val baseUrl: String = System.getProperty("cyvaria.baseUrl") ?: "https://api.example"
    private val protocolVersion: String = "1"
    /**
     * Sent as the text "3".
     */
    private val clientType: String = 3.toString()

    /**
     * The store and merchant this build was made for, sent with each request and USSD code.
     */
    private val marketCode: String = "1"
    private val appMerchantId: String = "1"
    private val buildTypeId: String = "1"

    /**
     * Read once when the object is built, so the values stay fixed for this instance.
     */
    private val versionCode: Int = ctx.packageManager.getPackageInfo(
        ctx.packageName, 0).versionCode

    private val versionName: String = ctx.packageManager.getPackageInfo(
        ctx.packageName, 0).versionName ?: ""

    /**
     * Each 32-bit hash is widened to a Long and fills one half of the UUID, so the same inputs
     * always give the same ID.
     */
    override fun getDeviceId(): String {
            var androidId = ""
            // Appending to "" keeps the result non-null; a null ID becomes the text "null".
            androidId += Settings.Secure.getString(ctx.contentResolver,
                Settings.Secure.ANDROID_ID)

            // Stays "null" if the SERIAL field cannot be read reflectively.
            var serial = "null"

            try {
                // SERIAL is a static field, so it is read with a null receiver.
                serial = android.os.Build::class.java.getField("SERIAL").get(null).toString()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }

            // Use the serial (or "null") in combination with the Android ID
            return UUID(serial.hashCode().toLong(), androidId.hashCode().toLong()).toString()
        }

    override fun getModel(): String = Build.MODEL

    override fun getProtocolVersion() = protocolVersion

    override fun getBrand(): String = Build.BRAND

    override fun getAppVersionName() = versionName

    override fun getAppVersionCode() = versionCode

    override fun getClientType() = clientType

    override fun getBaseUrl() = baseUrl

    override fun getAndroidId(): String =
        Settings.Secure.getString(ctx.contentResolver,
            Settings.Secure.ANDROID_ID)

    override fun getOsVersion(): String = Build.VERSION.RELEASE

    override fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()

    override fun getGmsVersion(): String =
        try {
            // Returns "" when the package is missing or the lookup fails.
            ctx.packageManager.getPackageInfo("com.google.android.gms", 0).versionName ?: ""
        } catch (ex: Exception) {
            ""
        }

    /**
     * Returns false when there is no connectivity service or no active network, or when any
     * exception is thrown.
     */
    override fun isNetworkConnected(): Boolean {
        try {
            val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork: NetworkInfo?
            if (connectivityManager != null) {
                if (connectivityManager.activeNetworkInfo != null) {
                    activeNetwork = connectivityManager.activeNetworkInfo
                    return activeNetwork?.isConnected ?: false
                }
            }
        } catch (ex: Exception) {
            return false
        }
        return false
    }

    override fun isRooted(): Boolean = RootBeer(ctx).isRooted()

    override fun getMarketCode(): String = marketCode

    override fun merchantId(): String = appMerchantId

    override fun getBuildTypeId(): String = buildTypeId

    /**
     * Apps cannot read the IMEI on current Android versions, so it is sent empty and the header is
     * left out.
     */
    override fun getImei(): String = ""

    /**
     * The SIM's line number; empty when it is unknown or the phone-state permission is missing.
     */
    override fun userPhone(): String =
        try {
            (ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.line1Number ?: ""
        } catch (ex: Exception) {
            ""
        }

    /** The version line the dashboard's drawer shows. */
    override fun getTitle(): String = versionName
}
