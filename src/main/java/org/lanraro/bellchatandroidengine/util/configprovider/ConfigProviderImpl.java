/*
 * Answers the engine's configuration queries from Android sources: device fields come from Build
 * and Settings, and paths from the application cache and external storage directories. The API key
 * lives in the app's private shared preferences. setApiKey writes it both to a field and to those
 * preferences, and getApiKey falls back to the field when no preference is stored, so later
 * instances in the same app see a key set once. The header token is produced by AES-decrypting one
 * held byte array with a key built from another. The remaining getters return fixed constants.
 */
package org.lanraro.bellchatandroidengine.util.configprovider;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class ConfigProviderImpl implements ConfigProvider {

    /**
     * Application context, used for the package manager, the content resolver and shared
     * preferences.
     */
    Context context;
    Application application;
    private static final String SENDING_AUDIOS_CACHE_FOLDER_NAME = "audio/";
    private static final String SENDING_IMAGES_CACHE_FOLDER_NAME = "compressed/";
    /**
     * Raw AES key bytes, which generateKey wraps for both decrypt and encrypt.
     */
    byte[] key = {};
    /**
     * Ciphertext that getHeaderToken decrypts on every call.
     */
    byte[] encryptedApiKey = {};
    /**
     * In-memory copy of the last key passed to setApiKey; getApiKey returns it only when the
     * preference holds no value.
     */
    private String API_KEY = "";
    /**
     * Byte limits for cached sent media, returned unchanged by the two size getters: 5,000,000 for
     * images and 20,000,000 for audio.
     */
    private final long SENT_IMAGE_CACHE_SIZE_IN_BYTES = 5000000;
    private final long SENT_AUDIO_CACHE_SIZE_IN_BYTES = 20000000;

    public ConfigProviderImpl(Application application) {
        this.application = application;
        context = application.getApplicationContext();
    }

    @Override
    public String getDeviceModelName() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceBrandName() {
        return Build.BRAND;
    }

    @Override
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getGooglePlayServicesVersion() {
        // Stays empty when the Play services package is not installed or its info cannot be read,
        // since every exception is swallowed.
        String version = "";
        try {
            PackageInfo packageInfo  = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
        }

        return version;
    }

    @Override
    public String getAndroidDeviceID() {
        // Concatenating with an empty string turns a null ANDROID_ID into the text "null", so
        // hashCode below never sees null.
        final String androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // If reflection finds no readable SERIAL field, this fixed text is kept, and the UUID's
        // high half comes from it alone.
        String serialId = "null";

        try {
            serialId = Build.class.getField("SERIAL").get(null).toString();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Each int hash is widened to a long for the UUID's high and low halves, so the same
        // serial and ANDROID_ID always give the same ID string.
        UUID deviceUUID = new UUID(serialId.hashCode(), androidId.hashCode());

        return deviceUUID.toString();
    }

    @Override
    public String getApiKey() {
        // The preferences file is named by getPackageName(), the same file setApiKey writes to.
        return context.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("apiKey", API_KEY);
    }

    @Override
    public String getCacheDirectory() {
        File cacheDir = application.getCacheDir();
        return cacheDir.getPath();
    }

    @Override
    public String getHeaderToken() {
        // Decrypted anew on each call; decrypt returns an empty string if any step fails.
        return decrypt(encryptedApiKey);
    }

    @Override
    public String getDownloadSavePath() {
        String directoryAddress;
        String packageName = "org.lanraro.bellchatandroidengine";
        // Takes the text after the last dot. "org.lanraro.bellchatandroidengine" gives
        // "bellchatandroidengine", so the result is the external storage root plus
        // "/bellchatandroidengine".
        String appName = packageName.substring(packageName.lastIndexOf(".") + 1);
        directoryAddress = Environment.getExternalStorageDirectory().toString()
                + "/" + appName;
        return directoryAddress;
    }

    private String decrypt(byte[] encryptedApiKeyByteArray) {
        SecretKey secretKey;
        String apiKey = "";
        Cipher cipher = null;
        // Any exception in these steps leaves apiKey as the empty string.
        try {
            // The transformation must match the one encrypt uses, or the bytes will not decode.
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            secretKey = generateKey();
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedApiKey = cipher.doFinal(encryptedApiKeyByteArray);
            apiKey = new String(decryptedApiKey, "UTF-8");
        } catch (Exception e) {
            e.toString();
        }

        return apiKey;
    }

    private SecretKey generateKey() {
        // Wraps the key bytes as they are; Cipher.init rejects them if their length is not a valid
        // AES key size.
        return new SecretKeySpec(key, "AES");
    }

    private byte[] encrypt(String apikey) {
        SecretKey secretKey;
        byte[] encrypted = {};
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            secretKey = generateKey();
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            encrypted = cipher.doFinal(apikey.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    @Override
    public void setApiKey(String apiKey) {
        API_KEY = apiKey;
        // Kept in the app's preferences, since every part of the engine builds its own provider.
        context.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("apiKey", apiKey).apply();
    }

    @Override
    public int getBuildTypeId() {
        return 1;
    }

    @Override
    public String getDbName(){
        return "org.lanraro.bellchatandroidengine-db";
    }

    @Override
    public String getPackageName(){
        return "org.lanraro.bellchatandroidengine";
    }

    @Override
    public String getSendingAudiosCacheFolderName() {
        return SENDING_AUDIOS_CACHE_FOLDER_NAME;
    }

    @Override
    public String getSendingImagesCachFolderName() {
        return SENDING_IMAGES_CACHE_FOLDER_NAME;
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public long getSentAudioCacheSize() {
        return SENT_AUDIO_CACHE_SIZE_IN_BYTES;
    }

    @Override
    public long getSentImageCacheSize() {
        return SENT_IMAGE_CACHE_SIZE_IN_BYTES;
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
