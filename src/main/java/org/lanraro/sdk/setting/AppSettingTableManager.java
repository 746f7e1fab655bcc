/*
 * Keeps the default card id, default amount and store code in a string key-value setting store,
 * each under its own fixed key. Every getter and setter delegates to the injected
 * SettingManagerInterface. The values live in that store, not in this object.
 */
package org.lanraro.sdk.setting;

public class AppSettingTableManager implements AppSettingTableManagerInterface {

    private String DEFAULT_CARD_ID_KEY = "59943388-B00B-4509-878E-C3DE240347CE";
    private String DEFAULT_AMOUNT_KEY = "CA398F9B-A01E-4BBB-8278-DA029A378E2E";
    private String STORE_CODE_KEY = "E40BA48D-6989-4F95-8B02-57E961047FAD";

    private SettingManagerInterface settingManagerInterface;

    public AppSettingTableManager(SettingManagerInterface settingManagerInterface) {
        this.settingManagerInterface = settingManagerInterface;
    }

    public long getDefaultCardId() {
        // Zero is the fallback. If the stored text is null or is not a valid long, parseLong
        // throws, the exception is swallowed, and 0 is returned.
        long cardId = 0;
        String cardIdStr = settingManagerInterface.getValue(DEFAULT_CARD_ID_KEY);
        try {
            cardId = Long.parseLong(cardIdStr);
        } catch (Exception e) {
        }
        return cardId;
    }

    public void setDefaultCardId(long cardId) {
        settingManagerInterface.setValue(DEFAULT_CARD_ID_KEY, String.valueOf(cardId));
    }


    public String getDefaultAmount() {
        return settingManagerInterface.getValue(DEFAULT_AMOUNT_KEY);

    }

    public void setDefaultAmount(String amount) {
        settingManagerInterface.setValue(DEFAULT_AMOUNT_KEY, amount);
    }

    public String getStoreCode() {
        return settingManagerInterface.getValue(STORE_CODE_KEY);
    }

    public void setStoreCode(String storeCode) {
        settingManagerInterface.setValue(STORE_CODE_KEY, storeCode);
    }
}
