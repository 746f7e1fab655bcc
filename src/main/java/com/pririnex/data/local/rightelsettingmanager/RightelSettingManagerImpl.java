/*
 * Stores the Rightel recharge number, voucher number and amount as strings in the SDK
 * SettingManager, each under its own fixed key. Every getter returns whatever the manager holds
 * for its key, with no parsing or default.
 */
package com.pririnex.data.local.rightelsettingmanager;

import org.lanraro.sdk.setting.SettingManager;

public class RightelSettingManagerImpl implements RightelSettingManager {

    /**
     * These keys are instance fields, not constants, but each must stay fixed; a changed key no
     * longer finds values saved under the old one.
     */
    private String NUMBER_KEY = "9F8CD0DC-3AAB-4AD7-A8F2-F7C7B48B2675";
    private String AMOUNT_KEY = "4DE373BE-1D99-4DA6-B512-A2C6DF5AD111";
    private String NUMBER_VOUCHER_KEY = "1F86689B-7E08-4DE8-8B3C-200002F85E1B";
    private SettingManager settingManager;

    public RightelSettingManagerImpl(SettingManager settingManager) {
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
