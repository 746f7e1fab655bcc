package app.device;

/**
 * The device and build facts sent with each request. DeviceInfo implements it.
 */
public interface ConfigManager {
    String getDeviceId();

    String getModel();

    String getProtocolVersion();

    String getBrand();

    String getAppVersionName();

    int getAppVersionCode();

    String getClientType();

    String getBaseUrl();

    String getAndroidId();

    String getOsVersion();

    String getSdkVersion();

    String getGmsVersion();

    boolean isNetworkConnected();

    boolean isRooted();

    String getMarketCode();

    String merchantId();

    String getBuildTypeId();

    String getImei();

    String userPhone();

    String getTitle();

    default String deviceId() { return getDeviceId(); }

    default String deviceModel() { return getModel(); }

    default String getPhoneModel() { return getModel(); }

    default String brand() { return getBrand(); }

    default String getPhoneBrand() { return getBrand(); }

    default String osVersion() { return getOsVersion(); }

    default String sdkVersion() { return getSdkVersion(); }

    default String getApiLevel() { return getSdkVersion(); }

    default String appVersion() { return getAppVersionName(); }

    default int versionCode() { return getAppVersionCode(); }

    default int getAppVersionId() { return getAppVersionCode(); }

    default String market() { return getMarketCode(); }

    default String getAppMerchantId() { return merchantId(); }

    default boolean isConnected() { return isNetworkConnected(); }

    default boolean isInternetAvailable() { return isNetworkConnected(); }

    /** Refreshing from the server needs a network. */
    default boolean isRefreshEnabled() { return isNetworkConnected(); }

    /** True without a network; the wallet card (its only caller) then reloads no balances from the server. */
    default boolean isOfflineMode() { return !isNetworkConnected(); }

    /** Wallet payments go online only with a network; otherwise the USSD string is used. */
    default boolean isWalletPayEnabled() { return isNetworkConnected(); }

    /** Without a network the payments take the USSD path of the old flow. */
    default boolean isNewPaymentFlow() { return isNetworkConnected(); }

    default boolean isRoot() { return isRooted(); }

    /** Reloading fires the rooted-device warning on the main screen. */
    default boolean isReloadEnabled() { return isRooted(); }

    default boolean isDeviceSecure() { return !isRooted(); }

    /** Items that need the internet are open only while connected. */
    default boolean isAccessGranted() { return isNetworkConnected(); }

    default boolean isPaymentEnabled() { return !isRooted(); }
}
