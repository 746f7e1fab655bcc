/*
 * Declares stored Irancell preferences: numbers, amounts, a top-up service type, an LTE number and
 * a bolton choice per first-level id. The bolton setter takes Long ids, while the getter takes and
 * returns int.
 */
package com.pririnex.data.local.irancellsettingmanager;

public interface IrancellSettingManager {

    String getNumber();

    void setNumber(String number);

    String getNumberVoucher();

    void setNumberVoucher(String number);

    String getAmount();

    void setAmount(String amount);

    String getTopUpServiceTypeKey();

    void setTopUpServiceTypeKey(String ServiceTypeKey);

    String getLTENumber();

    void setLTENumber(String number);

    void setBoltonLevelTwoId(Long levelOneId, Long levelTwoId);

    int getBoltonLevelTwoId(int levelOneId);

    String getAmazingAmount();

    void setAmazingAmount(String amazingAmount);
}
