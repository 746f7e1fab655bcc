/*
 * Keeps the voucher number in the injected SettingManager under one fixed key, so a value passed
 * to setNumberVoucher is what the next getNumberVoucher returns.
 */
package com.pririnex.data.local.taliyasettingmanager;

import org.lanraro.sdk.setting.SettingManager;

public class TaliyaSettingManagerImpl implements TaliyaSettingManager {

    private SettingManager settingManager;
    /**
     * The same key is used by both methods; changing it leaves any value stored under the old key
     * unreachable.
     */
    private String NUMBER_VOUCHER_KEY = "6B666FB6-6B20-4F4A-AC0C-28B662FE9FAF";

    public TaliyaSettingManagerImpl(SettingManager settingManager) {
        this.settingManager = settingManager;
    }

    @Override
    public String getNumberVoucher() {
        return settingManager.getValue(NUMBER_VOUCHER_KEY);
    }

    @Override
    public void setNumberVoucher(String number) {
        settingManager.setValue(NUMBER_VOUCHER_KEY, number);
    }
}
