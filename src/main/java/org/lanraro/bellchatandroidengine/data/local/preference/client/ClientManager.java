/*
 * Client account state: mobile number, session token, verification flag and user id, with logout
 * to reset the session and a check for whether the client is registered.
 */
package org.lanraro.bellchatandroidengine.data.local.preference.client;

public interface ClientManager {
    void setMobileNumber(String mobileNumber);

    void setToken(String token);

    void logout();

    String getToken();

    String getMobileNumber();

    void setVerificationStatus(boolean isVerified);

    boolean isClientVerified();

    boolean isClientRegistered();

    void setClientUserId(int userId);

    int getClientUserId();

}
