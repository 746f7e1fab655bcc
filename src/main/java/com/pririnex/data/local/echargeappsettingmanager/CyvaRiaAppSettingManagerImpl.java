/*
 * Persists three app settings as strings in a SettingManagerInterface store, each under its own
 * fixed key, converting ints and booleans to and from text on every read and write.
 */
package com.pririnex.data.local.echargeappsettingmanager;

import org.lanraro.sdk.setting.SettingManagerInterface;

public class CyvaRiaAppSettingManagerImpl implements CyvaRiaAppSettingManager {

    private static final String TRUE = "true";
    private static final String FALSE = "false";

    private SettingManagerInterface settingManagerInterface;

    /**
     * Fixed keys, one per setting; changing any of them leaves values already saved under the old
     * key unread.
     */
    private String CUSTOMER_ID = "4eb2537e-b400-4ec2-b0da-3c7d18c83b3f";
    private String REGISTRATION_USSD_STATUS = "56796e73-251b-4f69-a54e-bb97408b424e";
    private String CONFIRMATION_CODE = "ebb59ef6-4afb-44d1-8b32-b9c829bc98e6";


    public CyvaRiaAppSettingManagerImpl(SettingManagerInterface iSettingManager) {
        settingManagerInterface = iSettingManager;
    }

    @Override
    public int getCustomerId() {
        String customerIdString = settingManagerInterface.getValue(CUSTOMER_ID);
        // An empty stored value reads as 0, so 0 doubles as "not set"; a stored "1234" gives 1234,
        // and any non-numeric text makes Integer.valueOf throw NumberFormatException.
        return customerIdString.equals("") ? 0 : Integer.valueOf(customerIdString);
    }

    @Override
    public void setCustomerId(int customerId) {
        settingManagerInterface.setValue(CUSTOMER_ID, String.valueOf(customerId));
    }

    @Override
    public boolean isRegistrationUssdCalled() {
        String result = settingManagerInterface.getValue(REGISTRATION_USSD_STATUS);
        // Only the exact text "true" counts; an empty or any other value reads as false.
        return result.equals(TRUE);
    }

    @Override
    public void setRegistrationUssdStatus(boolean registered) {
        String headerString = registered ? TRUE : FALSE ;
        settingManagerInterface.setValue(REGISTRATION_USSD_STATUS, headerString);
    }

    @Override
    public int getVerificationCode() {
        String confirmationCode = settingManagerInterface.getValue(CONFIRMATION_CODE);
        return confirmationCode.equals("") ? 0 : Integer.valueOf(confirmationCode);
    }

    @Override
    public void setVerificationCode(int confirmationCode) {
        settingManagerInterface.setValue(CONFIRMATION_CODE, String.valueOf(confirmationCode));
    }
}
