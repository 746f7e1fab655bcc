/*
 * Accessors for a store code, a default card id held as a long, and a default amount kept as text.
 */
package org.lanraro.sdk.setting;

public interface AppSettingTableManagerInterface {
    String getStoreCode();

    void setStoreCode(String storeCode);

    long getDefaultCardId();

    void setDefaultCardId(long defaultCardId);

    String getDefaultAmount();

    void setDefaultAmount(String defaultAmount);
}
