/*
 * Declares Rightel preferences: recharge number, voucher number and amount, all kept as strings.
 */
package com.pririnex.data.local.rightelsettingmanager;

public interface RightelSettingManager {

    String getNumber();

    void setNumber(String number);

    String getNumberVoucher();

    void setNumberVoucher(String number);

    String getAmount();

    void setAmount(String amount);

}
