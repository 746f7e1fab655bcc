/*
 * Stores the number, amount and service type key as strings in the injected SettingManager, each
 * under its own fixed key, so every getter returns what its paired setter last wrote. No
 * conversion happens here, so the amount stays text and callers must parse it themselves.
 */
package com.pririnex.data.local.wimaxsettingmanager;

import org.lanraro.sdk.setting.SettingManager;

public class WimaxSettingManagerImpl implements WimaxSettingManager {

    private SettingManager settingManager;
    /**
     * The three keys are distinct, so writing one value never overwrites another; changing any key
     * leaves values already stored under it unreachable.
     */
    private String NUMBER_KEY = "48AE31C6-372F-454D-B65B-7DBE7D034D81";
    private String AMOUNT_KEY = "17F2A7BF-229B-4470-B3FA-BF1492D45E2C";
    private String SERVICE_TYPE_KEY = "C6E48079-4BB0-4E47-A50E-E7C089AFAF24";

    public WimaxSettingManagerImpl(SettingManager settingManager) {
        this.settingManager = settingManager;
    }

    @Override
    public String getNumber() {
        return settingManager.getValue(NUMBER_KEY);
    }

    @Override
    public void setNumber(String number) {
        settingManager.setValue(NUMBER_KEY, number);
    }

    @Override
    public String getServiceTypeKey() {
        return settingManager.getValue(SERVICE_TYPE_KEY);
    }

    @Override
    public void setServiceTypeKey(String serviceTypeKey) {
        settingManager.setValue(SERVICE_TYPE_KEY, serviceTypeKey);
    }

    @Override
    public String getAmount() {
        return settingManager.getValue(AMOUNT_KEY);
    }

    @Override
    public void setAmount(String amount) {
        settingManager.setValue(AMOUNT_KEY, amount);
    }
}
