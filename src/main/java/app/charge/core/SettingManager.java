/*
 * Declares the app's stored settings as getter and setter pairs plus a few clear operations:
 * tokens, session and user data, flags, counters, configuration and crash-log fields. The default
 * methods at the end store nothing themselves. Each forwards to one abstract method, sometimes
 * under a different name, so two names can read or write the same value.
 */
package app.charge.core;

import app.payment.model.ConfigResponse;
import app.payment.model.MainResponse;

public interface SettingManager {
    void setAccessToken(String accessToken);

    void setTutorialShown(boolean tutorialShown);

    void setRefreshToken(String refreshToken);

    String getAccessToken();

    boolean isBiometricEnabled();

    boolean isOnboardingDone();

    void setBiometricEnabled(boolean biometricEnabled);

    String getUserNumber();

    void setOnboardingDone(boolean onboardingDone);

    void setMainResponse(MainResponse mainResponse);

    /**
     * clear and clearSession are separate operations; the logout default calls clearSession.
     */
    void clear();

    void setSessionId(String sessionId);

    String getRefreshToken();

    void setMobileNumber(String mobileNumber);

    boolean isRegistered();

    boolean isTokenValid();

    /**
     * The event tracker's trackSlug reads this flag so that one slug is sent only while it is
     * false, and it sets the flag just before sending.
     */
    boolean isFirstLaunch();

    boolean isTutorialShown();

    MainResponse getMainResponse();

    void setUserNumber(String userNumber);

    void clearSession();

    void setRegistered(boolean registered);

    int getLaunchCount();

    ConfigResponse getConfig();

    void setLaunchCount(int launchCount);

    boolean isNotificationEnabled();

    boolean isLoggedIn();

    void setNotificationEnabled(boolean notificationEnabled);

    void setFirstLaunch(boolean firstLaunch);

    void setLanguage(String language);

    boolean isDarkModeEnabled();

    void setFcmToken(String fcmToken);

    String getSessionId();

    void setLoggedIn(boolean loggedIn);

    void setDarkModeEnabled(boolean darkModeEnabled);

    void setUserName(String userName);

    boolean isUpdateAvailable();

    String getMobileNumber();

    void setConfig(ConfigResponse config);

    String getDeviceId();

    String getLanguage();

    void setTokenValid(boolean tokenValid);

    String getFcmToken();

    void putValue(String key, String value);

    String getUserName();

    String getAppVersion();

    boolean isActivated();

    void setActivated(boolean activated);

    void applyConfig(ConfigResponse configSetting);

    boolean isOnboarded();

    boolean isVerified();

    void setVerified(boolean verified);

    boolean isInitialized();

    void setInitialized(boolean initialized);

    void setServerId(String id);

    String getServerId();

    void clearToken();

    boolean hasToken();

    void setCredentialsSaved(boolean saved);

    boolean isCredentialsSaved();

    void setTermsAccepted(boolean termsAccepted);

    boolean isTermsAccepted();

    void setPushToken(String id);

    String getPushToken();

    void setPhoneNumber(String phoneNumber);

    /**
     * This value is separate from getMobileNumber; the phoneNumber default reads the mobile
     * number, not this one.
     */
    String getPhoneNumber();

    int getRetryCount();

    void setRetryCount(int retryCount);

    String getLastMessage();

    void setLastMessage(String lastMessage);

    void setMigrationPending(boolean migrationPending);

    void setException(String exceptionPref, String exceptionDatePref);

    void clearException();

    String getException();

    String getExceptionDate();

    int getSettingsVersion();

    void setSettingsVersion(int version);

    boolean hasLegacyCache();

    void setLegacyCache(boolean legacyCache);

    void setUseNewEndpoint(boolean useNewEndpoint);

    void setAutoUpdate(boolean autoUpdate);

    boolean isMigrationDone();

    void setMigrationDone(boolean migrationDone);

    String getInvalidJwt();

    String getExCustomerToken();

    String getExCustomerMobile();

    void restoreFirstLegacySetting(String value);

    void restoreSecondLegacySetting(String value);

    /** The user's number, as the login stores it (setMobileNumber). */
    default String phoneNumber() { return getMobileNumber(); }

    default ConfigResponse config() { return getConfig(); }

    /**
     * Reads getConfig, but setConfigResponse writes through applyConfig rather than setConfig, so
     * what is read back depends on what applyConfig stores.
     */
    default ConfigResponse getConfigResponse() { return getConfig(); }

    default void setConfigResponse(ConfigResponse config) { applyConfig(config); }

    /**
     * Crash logs share the exception fields: getCrashLog reads the same text, and getUpdateDate
     * reads the date stored with it.
     */
    default void saveCrashLog(String log, String date) { setException(log, date); }

    default String getCrashLog() { return getException(); }

    default String getUpdateDate() { return getExceptionDate(); }

    default void clearCrashLog() { clearException(); }

    default String getToken() { return getAccessToken(); }

    /**
     * setToken writes the access token while saveToken writes the refresh token; getToken reads
     * the access token back.
     */
    default void setToken(String token) { setAccessToken(token); }

    default void saveToken(String token) { setRefreshToken(token); }

    default void setShowTutorial(boolean show) { setTutorialShown(show); }

    /**
     * Writes the same flag as setFirstLaunch.
     */
    default void setLaunchHandled(boolean handled) { setFirstLaunch(handled); }

    /**
     * Stored as the server id and read back with getServerId.
     */
    default void setEncryptedIdentifier(String identifier) { setServerId(identifier); }

    /** The payment settings are kept as JSON in the last-message slot, as applyConfig does. */
    default void savePaymentConfig(String json) { setLastMessage(json); }

    /**
     * Reads the slot that savePaymentConfig writes.
     */
    default String getSettingsData() { return getLastMessage(); }

    /**
     * Writes an empty string to that slot, replacing any saved payment settings or last message.
     */
    default void reset() { setLastMessage(""); }

    /**
     * Calls clearSession only; clear and clearToken are not called.
     */
    default void logout() { clearSession(); }
}
