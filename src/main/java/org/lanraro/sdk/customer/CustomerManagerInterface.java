/*
 * Declares customer session state: token login, logout, a login check and a stored mobile number.
 */
package org.lanraro.sdk.customer;

public interface CustomerManagerInterface {

    CustomerIdentity getCustomerIdentity();

    void logIn(String token);

    String getToken();

    void logOut();

    void setCustomerMobileNumber(String customerMobileNumber);

    String getCustomerMobileNumber();

    boolean isLoggedIn();

}
