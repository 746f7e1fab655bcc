package app.charge.core;

import app.payment.model.ConfigResponse;
import app.payment.model.MainResponse;

/**
 * Persists session, account and UI settings. MetrixEventTracker reads getUserNumber on every
 * event. It also uses isFirstLaunch and setFirstLaunch so that a one-time slug goes out only once.
 */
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

    void clear();

    void setSessionId(String sessionId);

    String getRefreshToken();

    void setMobileNumber(String mobileNumber);

    boolean isRegistered();

    boolean isTokenValid();

    /**
     * MetrixEventTracker treats true as meaning the one-time event was already sent.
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
}
