/*
 * Declares paired getters and setters for app-level settings: the install analytics flag, next
 * update date, campaign and merchant ids, last entered mobile and card numbers, customer mobile
 * and token, app version and messaging token.
 */
package org.lanraro.sdk.setting;

public interface AppSettingManagerInterface {

    boolean isInstallAnalyticEventSent();

    void setIsInstallAnalyticEventSent(boolean isInstallAnalyticEventSent);

    /**
     * The next update date is passed and returned as a string, so any date parsing happens outside
     * this contract.
     */
    String getNextUpdateDate();

    void setNextUpdateDate(String nextUpdateDateString);

    String getAppCampaignId();

    void setAppCampaignId(String campaignId);

    String getLastMobileNumber();

    void setLastMobileNumber(String mobileNumber);

    String getLastCardNumber();

    void setLastCardNumber(String cardNumber);

    String getCustomerMobileNumber();

    void setCustomerMobileNumber(String customerMobileNumber);

    String getCustomerToken();

    void setCustomerToken(String customerToken);

    String getAppMerchantId();

    void setAppMerchantId(String merchantId);

    int getAppVersion();

    void setAppVersion(int lastAppVersion);

    String getGcmToken();

    void setGcmToken(String token);
}
