/*
 * Contract for the app's persisted settings. Each value (customer token, GCM tokens, version,
 * merchant, campaign and build type ids, cached card and mobile numbers, and several one-time
 * flags) has a getter and a setter. AppSettingManagerImpl backs each of these values with one
 * SettingManager key.
 */
package org.lanraro.sdk.setting;

public interface AppSettingManager {

    String getCustomerToken();

    void setCustomerToken(String token);

    String getGcmToken();

    void setGcmToken(String gcmToken);

    String getGcmTokenSupport();

    void setGcmTokenSupport(String gcmTokenSupport);

    String getCustomerMobileNumber();

    void setCustomerMobileNumber(String mobileNumber);

    int getAppVersion();

    void setAppVersion(int version);

    String getAppMerchantId();

    void setAppMerchantId(String merchantId);

    String getAppCampaignId();

    void setAppCampaignId(String campaignId);

    String getAppBuildTypeId();

    void setAppBuildTypeId(String buildTypeId);


    boolean isInstallAnalyticEventSent();

    void setIsInstallAnalyticEventSent(boolean isSent);

    String getNextUpdateDate();

    void setNextUpdateDate(String date);

    String getLastMobileNumber();

    void setLastMobileNumber(String mobileNumber);

    String getLastCardNumber();

    void setLastCardNumber(String cardNumber);

    Boolean isInternetPackageDBInit();

    void setInternetPackageDBInit(Boolean state);

    Boolean isWalletConfigInit();

    /**
     * Takes no argument, so callers can switch the wallet config flag on but cannot clear it
     * through this interface.
     */
    void setWalletConfigInit();

    String getWalletConfigJson();

    void setWalletConfigJson(String walletConfigJson);

    void setIsRootCheckDialogDisplayed(Boolean state);

    Boolean IsRootCheckDialogDisplayed();

    Boolean getLatestRootState();

    void setLatestRootState(Boolean state);

    void setIMEISent(Boolean state);

    Boolean isIMEISent();

    String getIMEI();

    void setIMEI(String IMEI);

    int getCustomerId();

    void setCustomerId(int customerId);

    boolean isRegistrationUssdCalled();

    void setRegistrationUssdStatus(boolean state);

    int getVerificationCode();

    void setVerificationCode(int verificationCode);

    /**
     * Has no matching setter, because the result is derived from the customer token and mobile
     * number.
     */
    boolean isUserVerified();
}
