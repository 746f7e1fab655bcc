/*
 * Persists each setting as text in PreferenceManager under its own fixed key, converting numbers
 * with String.valueOf on write and with Integer.valueOf or Long.valueOf on read. PreferenceManager
 * returns "" for a key that was never written, so each getter handles that case in one of three
 * ways. String getters pass "" through. Some numeric getters substitute a default: 1 for the
 * message counter, and 0 for the app version and the last notification id. The port and timeout
 * getters need the value to have been set first, because parsing "" throws NumberFormatException.
 */
package org.lanraro.bellchatandroidengine.data.local.preference.setting;

import org.lanraro.bellchatandroidengine.data.local.preference.PreferenceManager;

public class SettingManagerImpl implements SettingManager {

    /**
     * These are opaque constant keys; each getter must read the key its setter writes, and
     * renaming one loses the stored value.
     */
    private final static String MESSAGING_DOMAIN_URL_KEY = "5c1fbc07-4ff8-479a-9948-f99e1199158a";
    private final static String MESSAGING_PORT_NUMBER_KEY = "0bf01f58-552d-4603-afa2-9fd1bdf198bd";
    private final static String MESSAGING_TIMEOUT_URL_KEY = "763d8b7d-479a-479a-afa2-1f7a2cbbd471";
    private final static String HTTP_DOMAIN_URL_KEY = "763d8b7d-7d92-430a-82d2-1bf63f4202e0";
    private final static String FCM_TOKEN_KEY = "643e230f-e70f-4b70-861f-a8b695fb7117";
    private final static String NEW_FCM_TOKEN_KEY = "d5e1dc38-548a-4207-88b1-defcfd8821c9";
    private final static String APP_VERSION_KEY = "d666a0f7-4970-4d03-8a13-8e36c5442c1d";
    private final static String MESSAGE_COUNTER_KEY = "d0532e0e-4a50-428c-9a3b-1f7a2cbbd471";
    private final static String NEXT_UPDATE_DATE_KEY = "e9203535-50fa-4b38-8d9a-bbfe3e58557c";
    private final static String FIRST_NOTIFICATION_ID_KEY = "3f62f026-5352-42f9-a49d-d137e1797c28";


    private PreferenceManager preferenceManager;

    public SettingManagerImpl(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    @Override
    public void setHttpDomainUrl(String url) {
        preferenceManager.setValue(HTTP_DOMAIN_URL_KEY, url);
    }

    @Override
    public String getHttpDomainUrl() {
        return preferenceManager.getValue(HTTP_DOMAIN_URL_KEY);
    }

    @Override
    public void setMessagigPortNumber(int portNumber) {
        // The port is stored as its decimal text, so 443 becomes "443".
        preferenceManager.setValue(MESSAGING_PORT_NUMBER_KEY, String.valueOf((portNumber)));
    }

    @Override
    public int getMessagingPortNumber() {
        return Integer.valueOf(preferenceManager.getValue(MESSAGING_PORT_NUMBER_KEY));
    }

    @Override
    public void setMessagingDomainUrl(String url) {
        preferenceManager.setValue(MESSAGING_DOMAIN_URL_KEY, url);
    }

    @Override
    public String getMessagingDomainUrl() {
        return preferenceManager.getValue(MESSAGING_DOMAIN_URL_KEY);
    }

    @Override
    public void setMessagingTimeOutInMilis(long timeOutInMillis) {
        // The timeout is stored as the decimal text of the millisecond count, so 30000 becomes
        // "30000", and it is parsed back with Long.valueOf.
        preferenceManager.setValue(MESSAGING_TIMEOUT_URL_KEY, String.valueOf(timeOutInMillis));
    }

    @Override
    public long getMessagingTimeOutInMilis() {
        return Long.valueOf(preferenceManager.getValue(MESSAGING_TIMEOUT_URL_KEY));
    }

    @Override
    public long getMessageCounter() {
        String value = preferenceManager.getValue(MESSAGE_COUNTER_KEY);
        // Defaults to 1 when never set; after setMessageCounter(5L) it returns 5.
        if (value.equals("")) return 1;
        return Long.valueOf(value);
    }

    @Override
    public void setMessageCounter(Long counter) {
        // String.valueOf on the boxed Long writes its decimal text, so 5 becomes "5", which
        // getMessageCounter parses back.
        preferenceManager.setValue(MESSAGE_COUNTER_KEY, String.valueOf(counter));
    }

    @Override
    public void setCurrentFcmToken(String token) {
        preferenceManager.setValue(FCM_TOKEN_KEY, token);
    }

    @Override
    public String getCurrentFcmToken() {
        return preferenceManager.getValue(FCM_TOKEN_KEY);
    }

    @Override
    public void setNewFcmToken(String token) {
        preferenceManager.setValue(NEW_FCM_TOKEN_KEY, token);
    }

    @Override
    public String getNewFcmToken() {
        return preferenceManager.getValue(NEW_FCM_TOKEN_KEY);
    }

    @Override
    public void setAppVersion(int version) {
        preferenceManager.setValue(APP_VERSION_KEY, String.valueOf(version));
    }

    @Override
    public int getAppVersion() {
        String value = preferenceManager.getValue(APP_VERSION_KEY);
        // 0 stands for an app version that was never stored.
        if (value.equals("")) return 0;
        return Integer.valueOf(value);
    }

    @Override
    public String getNextUpdateDate() {
        // The date is stored and returned exactly as given, with no parsing here, so "" means it
        // was never set.
        return preferenceManager.getValue(NEXT_UPDATE_DATE_KEY);
    }

    @Override
    public void setNextUpdateDate(String date) {
        preferenceManager.setValue(NEXT_UPDATE_DATE_KEY, date);
    }

    @Override
    public void setLastNotificationId(int startId) {
        // getLastNotificationId reads back from the same FIRST_NOTIFICATION_ID_KEY row.
        preferenceManager.setValue(FIRST_NOTIFICATION_ID_KEY, String.valueOf(startId));
    }

    @Override
    public int getLastNotificationId() {
        String value = preferenceManager.getValue(FIRST_NOTIFICATION_ID_KEY);
        // Returns 0 when no id was stored, otherwise the parsed number, so "12" gives 12.
        if (value.equals("")) return 0;
        return Integer.valueOf(value);
    }

}
