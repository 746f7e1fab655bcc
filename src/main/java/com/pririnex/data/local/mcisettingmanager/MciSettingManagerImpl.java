/*
 * Stores the MCI recharge number, voucher number and amount as strings in the SDK SettingManager,
 * each under its own fixed key. Every getter returns whatever the manager holds for its key, with
 * no parsing or default.
 */
package com.pririnex.data.local.mcisettingmanager;

import org.lanraro.sdk.setting.SettingManager;

public class MciSettingManagerImpl implements MciSettingManager {

    /**
     * These keys are instance fields, not constants, but each must stay fixed; a changed key no
     * longer finds values saved under the old one.
     */
    private String NUMBER_KEY = "094F8D29-5DC1-436A-993E-EF145C862082";
    private String AMOUNT_KEY = "f688318b-f083-40ee-942b-e58a7fee3dc4";
    private String NUMBER_VOUCHER_KEY = "59EE5848-D4B5-4F44-9486-693646CC3D2C";
    private SettingManager settingManager;

    public MciSettingManagerImpl(SettingManager settingManager) {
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
    public void setAmount(String amount) {
        settingManager.setValue(AMOUNT_KEY, amount);
    }

    @Override
    public String getAmount() {
        return settingManager.getValue(AMOUNT_KEY);
    }
}
