package org.lanraro.sdk.customer;

import org.lanraro.sdk.setting.AppSettingManager;

public class CustomerManagerImpl implements CustomerManager {

    AppSettingManager appSettingManager;

    public CustomerManagerImpl(AppSettingManager appSettingManager) {
        this.appSettingManager = appSettingManager;
    }

    @Override
    public void logIn(String token) {
        appSettingManager.setCustomerToken(token);
    }

    @Override
    public void logOut() {
        // Cleared values are written as empty strings, false and 0 rather than removed.
        appSettingManager.setCustomerToken("");
        appSettingManager.setCustomerMobileNumber("");

        //Clear all Data were related to this User
        appSettingManager.setGcmToken("");
        appSettingManager.setRegistrationUssdStatus(false);
        appSettingManager.setVerificationCode(0);
        appSettingManager.setCustomerId(0);
    }

    @Override
    public String getToken() {
        return appSettingManager.getCustomerToken();
    }

    @Override
    public boolean isLoggedIn() {
        // An empty token means logged out, which is exactly what logOut writes.
        return !getToken().equals("");
    }

    @Override
    public String getCustomerMobileNumber() {
        return appSettingManager.getCustomerMobileNumber();
    }

    @Override
    public void setCustomerMobileNumber(String mobileNumber) {
        appSettingManager.setCustomerMobileNumber(mobileNumber);
    }

    @Override
    public CustomerIdentity getCustomerIdentity() {
        return new CustomerIdentity(getToken(), getCustomerMobileNumber());
    }
}
