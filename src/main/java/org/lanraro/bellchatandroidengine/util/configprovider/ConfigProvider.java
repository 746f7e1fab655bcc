/*
 * Supplies the engine, through one interface, with device details, the stored API key and its
 * setter, storage and cache paths, cache folder names and byte limits, and build flags.
 */
package org.lanraro.bellchatandroidengine.util.configprovider;

public interface ConfigProvider {
    String getDeviceModelName();
    String getDeviceBrandName();
    String getOSVersion();
    String getGooglePlayServicesVersion();
    String getAndroidDeviceID();
    String getApiKey();
    String getCacheDirectory();
    String getHeaderToken();
    String getDownloadSavePath();
    void setApiKey(String apiKey);
    int getBuildTypeId();
    String getDbName();
    String getPackageName();
    String getSendingAudiosCacheFolderName();
    String getSendingImagesCachFolderName();
    int getVersionCode();
    long getSentAudioCacheSize();
    long getSentImageCacheSize();
    boolean isDebug();
}
