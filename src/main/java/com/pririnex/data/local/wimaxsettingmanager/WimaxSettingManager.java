/*
 * Reads and writes three stored string values: a number, a service type key and an amount.
 */
package com.pririnex.data.local.wimaxsettingmanager;

public interface WimaxSettingManager {

    String getNumber();

    void setNumber(String number);

    String getServiceTypeKey();

    void setServiceTypeKey(String serviceTypeKey);

    String getAmount();

    void setAmount(String amount);
}
