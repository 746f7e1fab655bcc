/*
 * Implements the Irancell preferences on the SDK SettingManager, mapping each value to a fixed
 * string key. Plain values are written and read back unchanged as strings. Bolton choices use one
 * key per first-level id, built by appending the id to a shared prefix. The setter and getter
 * therefore meet only when both ids print the same text.
 */
package com.pririnex.data.local.irancellsettingmanager;

import org.lanraro.sdk.setting.SettingManager;

public class IrancellSettingManagerImpl implements IrancellSettingManager {

    /**
     * Each key must stay unchanged and distinct; a changed key no longer finds values saved under
     * the old one.
     */
    private static final String NUMBER_KEY = "C65AF52E-B219-4DDB-878E-2BD8A3A67C82";
    private static final String NUMBER_VOUCHER_KEY = "09747CD4-08D2-4711-BB9D-D8B98931B04E";
    private static final String AMOUNT_KEY = "BFAB2ECF-DC9E-47F4-9222-FEB00BE70103";
    private static final String TOP_SERVICE_TYPE_KEY = "0BAA7C8D-2895-4BFA-96A8-8974EEBA3D47";
    private static final String LTE_NUMBER_KEY = "43dde4d0-c369-4a00-a583-cdd7d3fa18b8";
    /**
     * Prefix only: the full key is this text followed by the first-level id.
     */
    private static final String BOLTON_LEVEL_ONE_KEY = "369aaaba-ec92-4614-a73b-281f902a18d0";
    private static final String AMOUNT_AMAZING_KEY = "3A61081B-69C9-4487-89AA-69BFD1A6C5D6";

    private SettingManager settingManager;

    public IrancellSettingManagerImpl(SettingManager settingManager) {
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

    @Override
    public String getTopUpServiceTypeKey() {
        return settingManager.getValue(TOP_SERVICE_TYPE_KEY);
    }

    @Override
    public void setTopUpServiceTypeKey(String ServiceTypeKey) {
        settingManager.setValue(TOP_SERVICE_TYPE_KEY, ServiceTypeKey);
    }

    @Override
    public String getLTENumber() {
        return settingManager.getValue(LTE_NUMBER_KEY);
    }

    @Override
    public void setLTENumber(String number) {
        settingManager.setValue(LTE_NUMBER_KEY, number);
    }

    @Override
    public void setBoltonLevelTwoId(Long levelOneId, Long levelTwoId) {
        // A Long id 12 gives prefix plus "12", the same key the int getter builds for 12. A null
        // levelTwoId is stored as the text null.
        String key = BOLTON_LEVEL_ONE_KEY + levelOneId;
        settingManager.setValue(key, String.valueOf(levelTwoId));
    }

    @Override
    public int getBoltonLevelTwoId(int levelOneId) {
        String key = BOLTON_LEVEL_ONE_KEY + levelOneId;
        String value = settingManager.getValue(key);
        // A missing or empty entry returns -1 instead of parsing.
        if (value != null && !value.equals("")) {
            // Integer.valueOf throws NumberFormatException for non-numeric text or for values
            // beyond int range, such as a stored Long above 2147483647.
            return Integer.valueOf(value);
        } else {
            return -1;
        }
    }

    @Override
    public String getAmazingAmount() {
        return settingManager.getValue(AMOUNT_AMAZING_KEY);
    }

    @Override
    public void setAmazingAmount(String amount) {
        settingManager.setValue(AMOUNT_AMAZING_KEY, amount);
    }
}
