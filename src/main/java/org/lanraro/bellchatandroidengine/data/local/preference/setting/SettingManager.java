/*
 * Connection and app-state settings: HTTP and messaging endpoints, the messaging port and timeout,
 * a message counter, current and pending FCM tokens, the app version, the next update date and the
 * last notification id. Each value has a setter and a getter.
 */
package org.lanraro.bellchatandroidengine.data.local.preference.setting;

public interface SettingManager {

    void setHttpDomainUrl(String url);

    String getHttpDomainUrl();

    void setMessagigPortNumber(int portNumber);

    int getMessagingPortNumber();

    void setMessagingDomainUrl(String url);

    String getMessagingDomainUrl();

    void setMessagingTimeOutInMilis(long timeOutInMillis);

    long getMessagingTimeOutInMilis();

    void setMessageCounter(Long counter);

    long getMessageCounter();

    void setCurrentFcmToken(String token);

    String getCurrentFcmToken();

    void setNewFcmToken(String token);

    String getNewFcmToken();

    void setAppVersion(int version);

    int getAppVersion();

    void setNextUpdateDate(String date);

    String getNextUpdateDate();

    void setLastNotificationId(int startId);

    int getLastNotificationId();

}
