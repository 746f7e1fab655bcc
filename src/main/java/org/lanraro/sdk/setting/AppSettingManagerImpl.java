/*
 * Stores every app setting as a string in a SettingManager, with one fixed key per value,
 * converting ints and booleans to and from text on the way. Setters write through at once and
 * getters read the store again, because this class keeps no copy of any value. Boolean flags use
 * two encodings: some keys hold "true" or "false", while others hold a pair of marker strings
 * where only the positive marker reads as true. Numeric getters turn empty text into 0, but only
 * getAppVersion also absorbs parse errors.
 */
package org.lanraro.sdk.setting;

public class AppSettingManagerImpl implements AppSettingManager {

    /**
     * Keys are opaque identifiers. Changing one orphans the value already stored under the old
     * key, since getters look up only the current constant.
     */
    private static final String CUSTOMER_TOKEN_KEY = "C332022D-3D3D-4D15-A6A4-FBCE99FEBD92";
    private static final String GCM_TOKEN_KEY = "E167145E-30CB-40F2-8E19-836292DE7B16";
    private static final String GCM_TOKEN_SUPPORT_KEY = "fd7290c3-93b4-41a4-8979-982035046ec1";

    private static final String CUSTOMER_MOBILE_NUMBER_KEY = "52013772-E563-46E6-8400-916B0B5348DF";

    private static final String APPLICATION_VERSION_KEY = "96F7E9B6-1B48-476D-9F54-61090E56BDE4";

    private static final String APP_MERCHANT_ID_KEY = "F5C99F04-434A-47D6-BB15-015C4A847A95";
    private static final String APP_CAMPAIGN_ID_KEY = "84898933-bea6-4228-bde8-0b15874b4de5";
    public static final String APP_BUILD_TYPE_ID = "f835f859-d501-47d8-ae2d-a660bfb472b4";

    private static final String DECLINE_DATE_KEY = "9B791606-FCC5-413C-9225-62AB86B6E476";
    private static final String LAST_MOBILE_NUMBER_KEY = "53D57341-F5BE-441B-82F3-B2567F751286";
    private static final String LAST_CARD_KEY = "B0323213-414D-4EEA-8FCA-AF3F331E64CF";
    private static final String IS_INSTALL_EVENT_SENT = "49a1c08c-dfda-4c9d-922f-4b7020e60d68";
    /**
     * Read by isInstallAnalyticEventSent alongside IS_INSTALL_EVENT_SENT; no setter in this class
     * writes it.
     */
    private static final String IS_INSTALL_EVENT_SENT_V19 = "is_campaign_event_sent";

    private static final String TRUE = "true";
    private static final String FALSE = "false";

    private static final String INTERNET_PACKAGE_DATABASE_INIT = "INTERNET_PACKAGE_DATABASE_INIT";
    private static final String INTERNET_PACKAGE_DATABASE_NOT_INIT = "INTERNET_PACKAGE_DATABASE_NOT_INIT";
    private static final String IS_INTERNET_PACKAGE_DATABASE_INIT = "IS_INTERNET_PACKAGE_DATABASE_INIT";

    private static final String IS_WALLET_CONFIG_INIT = "IS_WALLET_CONFIG_INIT";
    private static final String WALLET_CONFIG_JSON = "WALLET_CONFIG_JSON";

    private static final String RootCheckDialogDisplayed = "RootCheckDialogDisplayed";
    private static final String RootCheckDialogNotDisplayed = "RootCheckDialogNotDisplayed";
    private static final String IsRootCheckDialogDisplayed = "IsRootCheckDialogDisplayed";

    private static final String LATEST_ROOT_STATE = "LATEST_ROOT_STATE";
    private static final String LATEST_ROOT_STATE_ROOTED = "LATEST_ROOT_STATE_ROOTED";
    private static final String LATEST_ROOT_STATE_NOT_ROOTED = "LATEST_ROOT_STATE_NOT_ROOTED";

    private static final String IS_IMEI_SENT = "IS_IMEI_SENT";
    private static final String IMEI_SENT = "IMEI_SENT";
    private static final String IMEI_NOT_SENT = "IMEI_NOT_SENT";
    private static final String IMEI_VALUE = "IMEI_VALUE";

    private String CUSTOMER_ID = "4eb2537e-b400-4ec2-b0da-3c7d18c83b3f";
    private String REGISTRATION_USSD_STATUS = "56796e73-251b-4f69-a54e-bb97408b424e";
    private String CONFIRMATION_CODE = "ebb59ef6-4afb-44d1-8b32-b9c829bc98e6";

    /**
     * Backing store; every accessor below is a direct getValue or setValue call on it.
     */
    private SettingManager settingManager;

    public AppSettingManagerImpl(SettingManager settingManager) {
        this.settingManager = settingManager;
    }


    @Override
    public String getCustomerToken() {
        return settingManager.getValue(CUSTOMER_TOKEN_KEY);
    }

    @Override
    public void setCustomerToken(String token) {
        settingManager.setValue(CUSTOMER_TOKEN_KEY, token);
    }

    @Override
    public String getGcmToken() {
        return settingManager.getValue(GCM_TOKEN_KEY);
    }

    @Override
    public void setGcmToken(String gcmToken) {
        settingManager.setValue(GCM_TOKEN_KEY, gcmToken);
    }

    @Override
    public String getGcmTokenSupport() {
        return settingManager.getValue(GCM_TOKEN_SUPPORT_KEY);
    }

    @Override
    public void setGcmTokenSupport(String gcmTokenSupport) {
        settingManager.setValue(GCM_TOKEN_SUPPORT_KEY, gcmTokenSupport);
    }

    @Override
    public String getCustomerMobileNumber() {
        return settingManager.getValue(CUSTOMER_MOBILE_NUMBER_KEY);
    }

    @Override
    public void setCustomerMobileNumber(String mobileNumber) {
        settingManager.setValue(CUSTOMER_MOBILE_NUMBER_KEY, mobileNumber);
    }

    @Override
    public int getAppVersion() {
        // Any failure yields 0, including null or non-numeric text or an exception thrown by
        // getValue itself. For example "37" returns 37, while "" or "abc" returns 0.
        try {
            String versionStr = settingManager.getValue(APPLICATION_VERSION_KEY);
            return Integer.parseInt(versionStr);
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    public void setAppVersion(int version) {
        settingManager.setValue(APPLICATION_VERSION_KEY, String.valueOf(version));
    }

    @Override
    public String getAppMerchantId() {
        return settingManager.getValue(APP_MERCHANT_ID_KEY);
    }

    @Override
    public void setAppMerchantId(String merchantId) {
        settingManager.setValue(APP_MERCHANT_ID_KEY, merchantId);
    }

    @Override
    public String getAppCampaignId() {
        return settingManager.getValue(APP_CAMPAIGN_ID_KEY);
    }

    @Override
    public void setAppCampaignId(String campaignId) {
        settingManager.setValue(APP_CAMPAIGN_ID_KEY, campaignId);
    }

    @Override
    public boolean isInstallAnalyticEventSent() {
        // True if either key parses as true, ignoring case, so "TRUE" counts. The setter writes
        // only the first key, so a true under IS_INSTALL_EVENT_SENT_V19 keeps this returning true
        // even after setIsInstallAnalyticEventSent(false).
        return Boolean.parseBoolean(settingManager.getValue(IS_INSTALL_EVENT_SENT)) || Boolean.parseBoolean(settingManager.getValue(IS_INSTALL_EVENT_SENT_V19));
    }

    @Override
    public void setIsInstallAnalyticEventSent(boolean isSent) {
        settingManager.setValue(IS_INSTALL_EVENT_SENT, String.valueOf(isSent));
    }

    @Override
    public String getNextUpdateDate() {
        return settingManager.getValue(DECLINE_DATE_KEY);
    }

    @Override
    public void setNextUpdateDate(String date) {
        settingManager.setValue(DECLINE_DATE_KEY, date);
    }

    @Override
    public String getLastMobileNumber() {
        return settingManager.getValue(LAST_MOBILE_NUMBER_KEY);
    }

    @Override
    public void setLastMobileNumber(String mobileNumber) {
        settingManager.setValue(LAST_MOBILE_NUMBER_KEY, mobileNumber);
    }

    @Override
    public String getLastCardNumber() {
        return settingManager.getValue(LAST_CARD_KEY);
    }

    @Override
    public void setLastCardNumber(String cardNumber) {
        settingManager.setValue(LAST_CARD_KEY, cardNumber);
    }


    @Override
    public Boolean isInternetPackageDBInit() {
        String b = settingManager.getValue(IS_INTERNET_PACKAGE_DATABASE_INIT);

        // A null means the key was never written. This is the only marker-flag getter here that
        // checks for null before comparing.
        if (b == null) {
            return false;
        }

        return b.equals(INTERNET_PACKAGE_DATABASE_INIT);
    }

    @Override
    public void setInternetPackageDBInit(Boolean state) {
        // Unboxes state, so a null Boolean throws NullPointerException. Passing false stores the
        // NOT_INIT marker rather than removing the key.
        settingManager.setValue(IS_INTERNET_PACKAGE_DATABASE_INIT, (state) ? INTERNET_PACKAGE_DATABASE_INIT : INTERNET_PACKAGE_DATABASE_NOT_INIT);
    }

    @Override
    public Boolean isWalletConfigInit() {
        // Any non-empty stored value counts as initialized, not just "true". Calls equals directly
        // on the result, so getValue must return a non-null string for this key.
        return !settingManager.getValue(IS_WALLET_CONFIG_INIT).equals("");
    }

    @Override
    public void setWalletConfigInit() {
        settingManager.setValue(IS_WALLET_CONFIG_INIT, String.valueOf(true));
    }

    @Override
    public String getWalletConfigJson() {
        return settingManager.getValue(WALLET_CONFIG_JSON);
    }

    @Override
    public void setWalletConfigJson(String walletConfigJson) {
        settingManager.setValue(WALLET_CONFIG_JSON, walletConfigJson);
    }

    @Override
    public void setIsRootCheckDialogDisplayed(Boolean state) {
        settingManager.setValue(IsRootCheckDialogDisplayed, (state) ? RootCheckDialogDisplayed : RootCheckDialogNotDisplayed);
    }

    @Override
    public Boolean IsRootCheckDialogDisplayed() {
        // Exact match on the displayed marker; the not-displayed marker and any other text read as
        // false.
        return settingManager.getValue(IsRootCheckDialogDisplayed).equals(RootCheckDialogDisplayed);
    }

    @Override
    public Boolean getLatestRootState() {
        // Same marker scheme: true only when the stored text equals the rooted marker, and a
        // never-set state must still come back as a non-null string.
        return settingManager.getValue(LATEST_ROOT_STATE).equals(LATEST_ROOT_STATE_ROOTED);
    }

    @Override
    public void setLatestRootState(Boolean state) {
        settingManager.setValue(LATEST_ROOT_STATE, (state) ? LATEST_ROOT_STATE_ROOTED : LATEST_ROOT_STATE_NOT_ROOTED);
    }

    @Override
    public void setIMEISent(Boolean state) {
        settingManager.setValue(IS_IMEI_SENT, (state) ? IMEI_SENT : IMEI_NOT_SENT);
    }

    @Override
    public Boolean isIMEISent() {
        // True only for the sent marker; IMEI_NOT_SENT and any other text give false.
        return settingManager.getValue(IS_IMEI_SENT).equals(IMEI_SENT);
    }

    @Override
    public String getIMEI() {
        return settingManager.getValue(IMEI_VALUE);
    }

    @Override
    public void setIMEI(String IMEI) {
        settingManager.setValue(IMEI_VALUE, IMEI);
    }

    @Override
    public int getCustomerId() {
        String customerId = settingManager.getValue(CUSTOMER_ID);
        // Empty text maps to 0; otherwise Integer.valueOf parses it. Unlike getAppVersion,
        // non-numeric text throws NumberFormatException here. For example, a stored "1542" returns
        // 1542.
        return customerId.equals("") ? 0 : Integer.valueOf(customerId);
    }

    @Override
    public void setCustomerId(int customerId) {
        settingManager.setValue(CUSTOMER_ID, String.valueOf(customerId));
    }


    @Override
    public boolean isRegistrationUssdCalled() {
        // Case-sensitive match on "true", whereas isInstallAnalyticEventSent uses
        // Boolean.parseBoolean and would also accept "True".
        return (settingManager.getValue(REGISTRATION_USSD_STATUS)).equals("true");
    }

    @Override
    public void setRegistrationUssdStatus(boolean state) {
        settingManager.setValue(REGISTRATION_USSD_STATUS, (state) ? "true" : "false");
    }

    @Override
    public int getVerificationCode() {
        String confirmationCode = settingManager.getValue(CONFIRMATION_CODE);
        // Same rule as getCustomerId: "" gives 0, digits parse and anything else throws. Leading
        // zeros are lost, so a stored "0042" comes back as 42.
        return confirmationCode.equals("") ? 0 : Integer.valueOf(confirmationCode);
    }

    @Override
    public void setVerificationCode(int verificationCode) {
        settingManager.setValue(CONFIRMATION_CODE, String.valueOf(verificationCode));
    }

    @Override
    public boolean isUserVerified() {
        // Requires both the token and the mobile number to be non-empty. Setting either one to ""
        // makes this return false.
        return !getCustomerToken().equals("") && !getCustomerMobileNumber().equals("");
    }

    @Override
    public String getAppBuildTypeId() {
        return settingManager.getValue(APP_BUILD_TYPE_ID);
    }

    @Override
    public void setAppBuildTypeId(String buildTypeId) {
        settingManager.setValue(APP_BUILD_TYPE_ID, buildTypeId);
    }
}
