/*
 * Declares the stored app settings: a customer id, a flag for whether the registration USSD was
 * called, and a verification code.
 */
package com.pririnex.data.local.echargeappsettingmanager;

public interface CyvaRiaAppSettingManager {

    public int getCustomerId();

    public void setCustomerId(int customerId);

    public boolean isRegistrationUssdCalled();

    public void setRegistrationUssdStatus(boolean registered);

    public int getVerificationCode();

    public void setVerificationCode(int confirmationCode);

}
