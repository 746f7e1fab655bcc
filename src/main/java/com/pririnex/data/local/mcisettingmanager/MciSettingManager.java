/*
 * Declares MCI preferences: recharge number, voucher number and amount, all kept as strings.
 */
package com.pririnex.data.local.mcisettingmanager;

public interface MciSettingManager {

    String getNumber();

    void setNumber(String number);

    String getNumberVoucher();

    void setNumberVoucher(String number);

    void setAmount(String amount);

    String getAmount();

}
