/*
 * Stores the Shatel recharge number, voucher number and amount as strings in the SDK
 * SettingManager, each under its own fixed key. Every getter returns whatever the manager holds
 * for its key, with no parsing or default.
 */
package com.pririnex.data.local.shatelsettingmanager;

import org.lanraro.sdk.setting.SettingManager;

public class ShatelSettingManagerImpl implements ShatelSettingManager {

    /**
     * These keys are instance fields, not constants, but each must stay fixed; a changed key no
     * longer finds values saved under the old one.
     */
    private String NUMBER_KEY = "575fa8d2-1c8b-11e8-accf-0ed5f89f718b";
    private String AMOUNT_KEY = "575fad0a-1c8b-11e8-accf-0ed5f89f718b";
    private String NUMBER_VOUCHER_KEY = "575fafe4-1c8b-11e8-accf-0ed5f89f718b";
    private SettingManager settingManager;

    public ShatelSettingManagerImpl(SettingManager settingManager) {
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
    public String getNumberVoucher() {
        return settingManager.getValue(NUMBER_VOUCHER_KEY);
    }

    @Override
    public void setNumberVoucher(String number) {
        settingManager.setValue(NUMBER_VOUCHER_KEY, number);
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
