/*
 * Persists app settings, tokens, identifiers and the JSON-encoded config in one private
 * SharedPreferences file, with an in-memory map for each value type in front of it. Every typed
 * put writes the map and the file together under the instance lock. Every typed get checks the map
 * first and falls back to the file, with a default of false, 0 or the empty string. Values written
 * through the Encrypted helper pass through the text normalizer on write and through its reverse
 * on read. Config reads go through getConfig, which seeds the bundled asset once and runs a
 * one-shot refresh when the migration flag is set.
 */
package app.charge.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import app.payment.model.ConfigResponse;
import app.payment.model.MainResponse;
import app.payment.model.WalletConfigResponse;

public final class AppPreferences implements SettingManager {
    /**
     * Used only for the device id and package version lookups; the preferences handle is taken
     * from it once, in the constructor.
     */
    private final Context context;

    /**
     * Normalizes values on their way into storage and reverses them on read; only
     * putEncryptedString and getDecryptedString call it.
     */
    private final TextNormalizer security;

    /**
     * Converts the config and main response objects to and from the JSON strings kept under their
     * keys.
     */
    private final JsonConverter serializer;

    private final AssetReader assets;

    /**
     * This map and the two below act as write-through caches keyed like the file. Only the put
     * methods fill them and reads never do, so a key not written in this process is always read
     * from the file. All access happens inside synchronized(this).
     */
    private final HashMap<String, String> stringValues;

    private final HashMap<String, Integer> integerValues;

    private final HashMap<String, Boolean> booleanValues;
    /**
     * Opened once in private mode. The typed setters write with apply(), and only the exception
     * setters use commit().
     */
    private final SharedPreferences preferences;

    public AppPreferences(final Context context, final TextNormalizer security, JsonConverter serializer,
                   AssetReader assets) {
        this.context = context;
        this.security = security;
        this.serializer = serializer;
        this.assets = assets;

        this.stringValues = new HashMap<>();
        this.integerValues = new HashMap<>();
        this.booleanValues = new HashMap<>();

        SharedPreferences preferences = context.getSharedPreferences("SharedOfApp", Context.MODE_PRIVATE);
        this.preferences = preferences;
    }

    /**
     * Parses whatever string is stored under the config key; with nothing stored, getString hands
     * the converter an empty string. Any exception from the converter makes this return null,
     * which getConfig treats as no config.
     */
    private ConfigResponse readConfig() {
        try {
            return serializer.fromJson(getString("bc808ad0-3336-46e1-ab67-69f48ba91465"),
                    ConfigResponse.class);
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * A key written in this process is answered from the cache, where a cached null maps to false.
     * Otherwise the file is asked with a default of false, so a flag never set reads as false.
     */
    private boolean getBoolean(String key) {
        synchronized (this) {
            boolean value;
            if (booleanValues.containsKey(key)) {
                Boolean fetched = booleanValues.get(key);
                if (fetched == null) fetched = false;
                value = fetched;
            } else {
                value = preferences.getBoolean(key, false);
            }

            return value;
        }
    }

    /**
     * Same lookup as getBoolean for ints: cache first, then the file, with 0 for an unset key or a
     * cached null.
     */
    private int getInt(String key) {
        synchronized (this) {
            int value;
            if (integerValues.containsKey(key)) {
                Integer stringValue = integerValues.get(key);
                if (stringValue == null) stringValue = 0;
                value = stringValue;
            } else {

                value = preferences.getInt(key, 0);
            }
            return value;
        }
    }

    /**
     * Stored through the plain path without normalization, unlike the push token, so getFcmToken
     * reads it back with plain getString.
     */
    @Override
    public void setFcmToken(String fcmToken) {
        putString2("00e67a66-ae05-4dd6-bc75-b302ee45648b", fcmToken);
    }

    @Override
    public String getFcmToken() {
        return getString("00e67a66-ae05-4dd6-bc75-b302ee45648b");
    }

    /**
     * The empty string stands for both an absent key and a stored null, so callers can use isEmpty
     * or equals without a null check.
     */
    private String getString(String key) {
        String value;

        synchronized (this) {
            String stringValue;
            if (stringValues.containsKey(key)) {
                stringValue = stringValues.get(key);
                if (stringValue == null) stringValue = "";
            } else {
                stringValue = preferences.getString(key, "");
                if (stringValue == null) stringValue = "";
            }
            value = stringValue;
        }
        return value;
    }

    /**
     * The cached value is already the normalized form written by putEncryptedString, so the
     * reverse step runs on both the cache path and the file path. Example: setPhoneNumber(x)
     * caches normalizeText(x), and getPhoneNumber returns reverseNormalizeText of that. A key
     * never written reaches the reverse step as an empty string.
     */
    private String getDecryptedString(String key) {
        String value;

        synchronized (this) {
            String stringValue;
            if (stringValues.containsKey(key)) {
                stringValue = stringValues.get(key);
                if (stringValue == null) stringValue = "";
            } else
                stringValue = preferences.getString(key, "");

            if (stringValue == null) stringValue = "";

            value = security.reverseNormalizeText(stringValue);
        }
        return value;
    }

    @Override
    public boolean isActivated() {
        return getBoolean("b84901a6-22a1-48d7-994f-54c459daac1c");
    }

    /*
        Applies the bundled default config only while the initialized flag is not set yet.
    */
    private void loadDefaultConfig() {
        // Once the flag is set, a config that goes missing later is not reseeded; only clear() or
        // setInitialized(false) reopens this path.
        if (!isInitialized()) {
            ConfigResponse configSetting = loadConfigFromAssets();
            // A null from loadConfigFromAssets is ignored by applyConfig, but the flag below is
            // still set.
            applyConfig(configSetting);
            setInitialized(true);
        }
    }

    /**
     * Cache first, then file, both under the instance lock. apply() writes to disk asynchronously,
     * and readers in this process get the value from the cache.
     */
    private void putInt2(String key, int value) {
        synchronized (this) {
            integerValues.put(key, value);

            preferences.edit().putInt(key, value).apply();
        }
    }

    /**
     * Both the cache and the file hold the normalized text, not the caller's value. Reading it
     * back needs getDecryptedString, because getString would return it still normalized.
     */
    private void putEncryptedString(String key, String value) {
        synchronized (this) {
            String normalizedText = security.normalizeText(value);
            this.stringValues.put(key, normalizedText);

            preferences.edit().putString(key, normalizedText).apply();
        }
    }

    private void putBoolean2(String key, boolean value) {
        synchronized (this) {
            booleanValues.put(key, value);

            preferences.edit().putBoolean(key, value).apply();
        }
    }

    private void putString2(String key, String value) {
        synchronized (this) {
            stringValues.put(key, value);

            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Stores the whole config as JSON. When a payment config is present, its own JSON is also
     * stored as the last message through the normalizer. A null config changes nothing.
     */
    @Override
    public void applyConfig(ConfigResponse configSetting) {
        if (configSetting != null) {
            putString2("bc808ad0-3336-46e1-ab67-69f48ba91465", serializer.toJson(configSetting));

            if (configSetting.getPaymentConfig() != null)
                setLastMessage(serializer.toJson(configSetting.getPaymentConfig()));
        }
    }

    @Override
    public boolean isOnboarded() {
        return getBoolean("76239bdd-d455-4a21-b654-2aba092f213b");
    }

    @Override
    public boolean isVerified() {
        return getBoolean("22b46904-c4ce-4691-9d3d-1e7a6852daf7");
    }

    @Override
    public boolean isBiometricEnabled() {
        return getBoolean("cdffe152-5f11-11eb-b03e-cb7eb2313ae7");
    }

    @Override
    public boolean isInitialized() {
        return getBoolean("52ef4914-c9b2-4171-8979-5c406d441c29");
    }

    @Override
    public boolean isRegistered() {
        return getBoolean("f28d0cec-6863-4e5c-b25e-d9597b2fb239");
    }

    /**
     * Returns null when the asset reader returns null. Unlike readConfig, a parse failure here is
     * not caught and reaches the caller.
     */
    private ConfigResponse loadConfigFromAssets() {

        String configFile = assets.readAsset("config.json");

        ConfigResponse configSetting = null;
        if (configFile != null) {
            configSetting = serializer.fromJson(configFile, ConfigResponse.class);
        }
        return configSetting;
    }

    /**
     * setUserNumber and setSessionId write to this same key, so writing any one of the three
     * overwrites the others.
     */
    @Override
    public void setServerId(String id) {
        putEncryptedString("b8f31c8a-6e8d-11eb-9958-6b04222263dc", id);
    }

    @Override
    public boolean isFirstLaunch() {
        return getBoolean("e5a245d9-b43a-8a46-2765-e128ebf932c1");
    }

    @Override
    public void setRefreshToken(String token) {
        putString2("d3538381-530e-4628-91cb-4b0a5aa92521", token);

    }

    /**
     * Writes an empty string instead of removing the key, which is exactly the value hasToken
     * tests for.
     */
    @Override
    public void clearToken() {
        setRefreshToken("");
    }

    @Override
    public void setInitialized(boolean initialized) {
        putBoolean2("52ef4914-c9b2-4171-8979-5c406d441c29", initialized);
    }

    @Override
    public void setCredentialsSaved(boolean saved) {
        putBoolean2("c98e49c2-8c61-44a2-9e5c-9d7356af9f1e", saved);
    }

    @Override
    public boolean isCredentialsSaved() {
        return getBoolean("c98e49c2-8c61-44a2-9e5c-9d7356af9f1e");
    }

    @Override
    public void setVerified(boolean isVerified) {
        putBoolean2("22b46904-c4ce-4691-9d3d-1e7a6852daf7", isVerified);
    }

    @Override
    public void setRegistered(boolean registered) {
        putBoolean2("f28d0cec-6863-4e5c-b25e-d9597b2fb239", registered);
    }

    /**
     * Removes the config entry from the file only. The string cache keeps its copy, so getString
     * still returns it until the next putString2 or clear(); refreshConfig follows this call with
     * a putString2.
     */
    public void clearConfig() {
        synchronized (this) {
            preferences.edit().remove("bc808ad0-3336-46e1-ab67-69f48ba91465").apply();
        }
    }

    @Override
    public void setFirstLaunch(boolean firstLaunch) {
        putBoolean2("e5a245d9-b43a-8a46-2765-e128ebf932c1", firstLaunch);
    }

    @Override
    public void setAccessToken(String token) {
        putEncryptedString("007d0570-7c9c-4238-9de3-8b830b735537", token);
    }

    @Override
    public void setBiometricEnabled(boolean b) {
        putBoolean2("cdffe152-5f11-11eb-b03e-cb7eb2313ae7", b);
    }

    @Override
    public void setTermsAccepted(boolean isTermsAccepted) {
        putBoolean2("da2efffa-638d-11eb-bd98-e38796b56867", isTermsAccepted);
    }

    @Override
    public void setPushToken(String id) {
        putEncryptedString("7899dd88-f542-48c1-9d7b-dc873fe4e00c", id);
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        putEncryptedString("dbaf9aef-2380-4073-bdd6-4ee92fa58d0f", mobileNumber);
    }

    /**
     * After storing the phone number, copies it to the mobile number only when no mobile number
     * can be read. For example, with no mobile stored, setPhoneNumber(p) also makes
     * getMobileNumber() return p, while an existing mobile number is left as it is.
     */
    @Override
    public void setPhoneNumber(String phoneNumber) {
        putEncryptedString("ffd2e916-518f-45ba-bb61-d32ac1e85f43", phoneNumber);

        if (getMobileNumber().isEmpty()) {
            setMobileNumber(phoneNumber);
        }
    }

    @Override
    public void setActivated(boolean isActivated) {
        putBoolean2("b84901a6-22a1-48d7-994f-54c459daac1c", isActivated);
    }

    @Override
    public ConfigResponse getConfig() {
        // Example: on a fresh install nothing is stored, so readConfig returns null. The asset
        // config is then applied and marked as initialized, and the second read returns it.
        ConfigResponse config = readConfig();
        if (config == null) {
            loadDefaultConfig();
            config = readConfig();
        }
        // The flag is cleared before refreshConfig because refreshConfig calls getConfig again;
        // clearing it afterwards would recurse without end. The config returned here is read
        // again after the refresh.
        if (needsMigration()) {
            setMigrationPending(false);

            refreshConfig();
            config = readConfig();
        }
        return config;
    }

    @Override
    public String getServerId() {
        return getDecryptedString("b8f31c8a-6e8d-11eb-9958-6b04222263dc");
    }

    @Override
    public String getPushToken() {
        return getDecryptedString("7899dd88-f542-48c1-9d7b-dc873fe4e00c");
    }

    /**
     * Any exception from the lookup or the reverse step yields the empty string, which
     * setPhoneNumber treats as no mobile number.
     */
    @Override
    public String getMobileNumber() {
        String value = "";
        try {
            value = getDecryptedString("dbaf9aef-2380-4073-bdd6-4ee92fa58d0f");
        } catch (Exception ignored) {

        }
        return value;
    }

    @Override
    public boolean isTermsAccepted() {
        return getBoolean("da2efffa-638d-11eb-bd98-e38796b56867");
    }

    @Override
    public String getPhoneNumber() {
        return getDecryptedString("ffd2e916-518f-45ba-bb61-d32ac1e85f43");
    }

    @Override
    public int getRetryCount() {
        return getInt("3f28a590-3032-493a-96f6-ca80a1d4713b");
    }

    @Override
    public void setRetryCount(int retryCount) {
        putInt2("3f28a590-3032-493a-96f6-ca80a1d4713b", retryCount);
    }

    /**
     * Stored plain through putString2, unlike the access token. An exception becomes the empty
     * string, which hasToken reads as no token.
     */
    @Override
    public String getRefreshToken() {
        String value = "";
        try {
            value = getString("d3538381-530e-4628-91cb-4b0a5aa92521");
        } catch (Exception ignored) {
        }
        return value;
    }

    @Override
    public String getAccessToken() {
        String value = "";
        try {
            value = getDecryptedString("007d0570-7c9c-4238-9de3-8b830b735537");
        } catch (Exception ignored) {

        }
        return value;
    }

    /**
     * Login state depends on the refresh token alone; isLoggedIn and isTokenValid both delegate
     * here, and neither looks at the access token.
     */
    @Override
    public boolean hasToken() {
        return !getRefreshToken().equals("");
    }

    @Override
    public void setMainResponse(MainResponse response) {
        putString2("25d43f9e-9e06-461d-9490-9a3bfe35178b", serializer.toJson(response));
    }

    /**
     * Returns the JSON of the last payment config stored by applyConfig, or whatever
     * setLastMessage was given, after the reverse step.
     */
    @Override
    public String getLastMessage() {
        return getDecryptedString("2797ea60-5540-4476-9b0c-bebba503154b");
    }

    /**
     * Not guarded: with nothing stored, the converter receives an empty string, and any exception
     * it throws reaches the caller, unlike in readConfig.
     */
    @Override
    public MainResponse getMainResponse() {
        return serializer.fromJson(getString("25d43f9e-9e06-461d-9490-9a3bfe35178b"),
                MainResponse.class);
    }

    @Override
    public void setLastMessage(String lastMessage) {
        putEncryptedString("2797ea60-5540-4476-9b0c-bebba503154b", lastMessage);
    }

    /**
     * Set through setMigrationPending(true) and consumed by getConfig, which clears it before
     * refreshing.
     */
    public boolean needsMigration() {
        return getBoolean("64cfd999-2d97-449c-9d68-14a177b83c8a");
    }

    @Override
    public void setMigrationPending(boolean migrationPending) {
        putBoolean2("64cfd999-2d97-449c-9d68-14a177b83c8a", migrationPending);

    }

    /* Reloads the bundled config while keeping the stored wallet USSD string. */
    private void refreshConfig() {
        // Captures the wallet string from the currently stored config before the asset config
        // replaces it.
        ConfigResponse configSetting = readConfig();

        String walletUSSDString = null;

        if (configSetting != null) {
            WalletConfigResponse walletSetting = configSetting.getWalletSetting();

            if (walletSetting != null) {
                walletUSSDString = walletSetting.getWalletUSSDString();
            }
        }

        // Overwrites the stored config with the bundled one, and also the last message when the
        // asset has a payment config.
        applyConfig(loadConfigFromAssets());

        // The migration flag is already false here, so this getConfig only rereads what
        // applyConfig stored. The saved wallet string is then set on that object in memory.
        ConfigResponse configResponse = this.getConfig();
        // A previous value that is null or empty leaves the asset's wallet string in place.
        if (walletUSSDString != null && walletUSSDString.length() != 0 && configResponse != null) {
            WalletConfigResponse walletSetting = configResponse.getWalletSetting();
            if (walletSetting != null) {
                walletSetting.setWalletUSSDString(walletUSSDString);
            }
        }

        clearConfig();

        // Serializes the object that carries the restored wallet string back under the config key,
        // replacing both the file entry and the cached copy.
        putString2("bc808ad0-3336-46e1-ab67-69f48ba91465", serializer.toJson(configResponse));
    }


    /**
     * Writes straight to the file with commit(), as two separate edits, bypassing the caches and
     * the lock. getException and getExceptionDate read the file directly.
     */
    @Override
    public void setException(String exceptionPref, String exceptionDatePref) {
        preferences.edit().putString("EXCEPTION", exceptionPref).commit();
        preferences.edit().putString("EXCEPTION_DATE", exceptionDatePref).commit();
    }

    @Override
    public void clearException() {
        preferences.edit().putString("EXCEPTION", "").commit();
        preferences.edit().putString("EXCEPTION_DATE", "").commit();
    }

    @Override
    public String getException() {
        String pref = preferences.getString("EXCEPTION", "");
        return pref != null ? pref : "";
    }

    @Override
    public String getExceptionDate() {
        String pref = preferences.getString("EXCEPTION_DATE", "");
        return pref != null ? pref : "";
    }

    @Override
    public int getSettingsVersion() {
        return getInt("settings_version");
    }

    @Override
    public void setSettingsVersion(int version) {
        putInt2("settings_version", version);
    }

    @Override
    public boolean hasLegacyCache() {
        return getBoolean("legacy_cache");
    }

    @Override
    public void setLegacyCache(boolean legacyCache) {
        putBoolean2("legacy_cache", legacyCache);
    }

    @Override
    public void setUseNewEndpoint(boolean useNewEndpoint) {
        putBoolean2("use_new_endpoint", useNewEndpoint);
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        putBoolean2("auto_update", autoUpdate);
    }

    @Override
    public boolean isMigrationDone() {
        return getBoolean("migration_done");
    }

    @Override
    public void setMigrationDone(boolean migrationDone) {
        putBoolean2("migration_done", migrationDone);
    }

    @Override
    public String getInvalidJwt() {
        return getString("invalid_jwt");
    }

    @Override
    public String getExCustomerToken() {
        return getDecryptedString("ex_customer_token");
    }

    @Override
    public String getExCustomerMobile() {
        return getDecryptedString("ex_customer_mobile");
    }

    /**
     * The first value of the old app's settings table is its customer token.
     */
    @Override
    public void restoreFirstLegacySetting(String value) {
        putEncryptedString("ex_customer_token", value);
    }

    /**
     * The second value of the old app's settings table is its customer mobile number.
     */
    @Override
    public void restoreSecondLegacySetting(String value) {
        putEncryptedString("ex_customer_mobile", value);
    }

    @Override
    public boolean isTutorialShown() {
        return getBoolean("tutorial_shown");
    }

    @Override
    public void setTutorialShown(boolean tutorialShown) {
        putBoolean2("tutorial_shown", tutorialShown);
    }

    /**
     * Shares the onboarded key, so it always agrees with isOnboarded, and setOnboardingDone writes
     * the flag that isOnboarded reads.
     */
    @Override
    public boolean isOnboardingDone() {
        return isOnboarded();
    }

    @Override
    public void setOnboardingDone(boolean onboardingDone) {
        putBoolean2("76239bdd-d455-4a21-b654-2aba092f213b", onboardingDone);
    }

    @Override
    public String getUserNumber() {
        // The analytics identifier the server hands out, stored by setEncryptedIdentifier.
        return getServerId();
    }

    @Override
    public void setUserNumber(String userNumber) {
        setServerId(userNumber);
    }

    /**
     * Reads the same key as getServerId and getUserNumber.
     */
    @Override
    public String getSessionId() {
        return getServerId();
    }

    @Override
    public void setSessionId(String sessionId) {
        setServerId(sessionId);
    }

    @Override
    public boolean isLoggedIn() {
        return hasToken();
    }

    /**
     * Only false does anything, and it clears both tokens. True is ignored, because login state
     * comes from the refresh token.
     */
    @Override
    public void setLoggedIn(boolean loggedIn) {
        if (!loggedIn) clearSession();
    }

    @Override
    public boolean isTokenValid() {
        return hasToken();
    }

    /**
     * Only false does anything, and it clears just the refresh token, leaving the access token
     * stored.
     */
    @Override
    public void setTokenValid(boolean tokenValid) {
        if (!tokenValid) clearToken();
    }

    /**
     * Drops both tokens, so the next start goes to the login screen.
     */
    @Override
    public void clearSession() {
        setAccessToken("");
        clearToken();
    }

    /**
     * Empties all three caches and every entry of the file, including the initialized flag and the
     * exception entries, so the next getConfig reseeds the asset config.
     */
    @Override
    public void clear() {
        synchronized (this) {
            stringValues.clear();
            integerValues.clear();
            booleanValues.clear();
            preferences.edit().clear().apply();
        }
    }

    /**
     * Behaves the same as applyConfig, so a null config is ignored.
     */
    @Override
    public void setConfig(ConfigResponse config) {
        applyConfig(config);
    }

    /**
     * Goes through getConfig, so one call can seed the defaults or run the pending migration
     * refresh as a side effect. A null anywhere along the chain gives false.
     */
    @Override
    public boolean isUpdateAvailable() {
        ConfigResponse config = getConfig();
        return config != null && config.getUpdateDetail() != null && config.getUpdateDetail().isUpdateReady();
    }

    @Override
    public int getLaunchCount() {
        return getInt("launch_count");
    }

    @Override
    public void setLaunchCount(int launchCount) {
        putInt2("launch_count", launchCount);
    }

    @Override
    public boolean isNotificationEnabled() {
        return getBoolean("notification_enabled");
    }

    @Override
    public void setNotificationEnabled(boolean notificationEnabled) {
        putBoolean2("notification_enabled", notificationEnabled);
    }

    @Override
    public boolean isDarkModeEnabled() {
        return getBoolean("dark_mode");
    }

    @Override
    public void setDarkModeEnabled(boolean darkModeEnabled) {
        putBoolean2("dark_mode", darkModeEnabled);
    }

    @Override
    public String getLanguage() {
        return getString("language");
    }

    @Override
    public void setLanguage(String language) {
        putString2("language", language);
    }

    @Override
    public String getUserName() {
        return getString("user_name");
    }

    @Override
    public void setUserName(String userName) {
        putString2("user_name", userName);
    }

    /**
     * Stores a value under any key the caller gives, through the plain string path, sharing the
     * cache with the named setters.
     */
    @Override
    public void putValue(String key, String value) {
        putString2(key, value);
    }

    /**
     * Reads ANDROID_ID from the secure settings, or returns the empty string when the platform
     * returns null.
     */
    @Override
    public String getDeviceId() {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * Any failure of the package lookup yields the empty string.
     */
    @Override
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
