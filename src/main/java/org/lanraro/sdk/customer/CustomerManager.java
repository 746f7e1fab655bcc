package org.lanraro.sdk.customer;

public interface CustomerManager {

    void logIn(String token);

    void logOut();

    String getToken();

    /**
     * Logged in means the stored customer token is not empty.
     */
    boolean isLoggedIn();

    void setCustomerMobileNumber(String mobileNumber);

    String getCustomerMobileNumber();

    CustomerIdentity getCustomerIdentity();
}
