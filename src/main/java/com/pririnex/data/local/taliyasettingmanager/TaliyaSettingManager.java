/*
 * Reads and writes one stored voucher number string.
 */
package com.pririnex.data.local.taliyasettingmanager;

public interface TaliyaSettingManager {
    String getNumberVoucher();

    void setNumberVoucher(String number);
}
