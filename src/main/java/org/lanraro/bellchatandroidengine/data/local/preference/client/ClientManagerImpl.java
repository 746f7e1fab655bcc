/*
 * Stores the client's account fields as strings in PreferenceManager, each under its own fixed
 * key, and converts booleans and the user id to and from text.
 */
package org.lanraro.bellchatandroidengine.data.local.preference.client;

import org.lanraro.bellchatandroidengine.data.local.preference.PreferenceManager;

public class ClientManagerImpl implements ClientManager {

    /**
     * These are opaque constant keys, and changing one orphans any value already stored under the
     * old key.
     */
    private static final String MOBILE_NUMBER_KEY = "ddd8aabc-27ea-415d-856b-b45ce6be322d";
    private static final String VERIFICATION_STATUS_KEY = "c5a73f19-ce71-45cb-a355-d4dc5121ac69";
    private static final String TOKEN_KEY = "374bc310-0c37-4c2f-89e2-d60627011d2a";
    private static final String USER_ID_KEY = "6e4de0ba-8552-4c70-8fac-df02d89444a7";
    private static final String TRUE = "true";
    private static final String FALSE = "false";

    private PreferenceManager preferenceManager;

    public ClientManagerImpl(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        preferenceManager.setValue(MOBILE_NUMBER_KEY, mobileNumber);
    }

    @Override
    public void setToken(String token) {
        preferenceManager.setValue(TOKEN_KEY, token);
    }

    @Override
    public void logout() {
        // Logout blanks the number and token and resets verification, but the user id stays
        // stored, so getClientUserId still returns it.
        preferenceManager.setValue(MOBILE_NUMBER_KEY, "");
        preferenceManager.setValue(TOKEN_KEY, "");
        preferenceManager.setValue(VERIFICATION_STATUS_KEY, FALSE);
    }


    @Override
    public String getToken() {
        return preferenceManager.getValue(TOKEN_KEY);
    }

    @Override
    public String getMobileNumber() {
        return preferenceManager.getValue(MOBILE_NUMBER_KEY);
    }

    @Override
    public void setVerificationStatus(boolean isVerified) {
        preferenceManager.setValue(VERIFICATION_STATUS_KEY, isVerified ? TRUE : FALSE);
    }

    @Override
    public boolean isClientVerified() {
        // Only the exact text "true" counts as verified, so an unset key ("") reads as false.
        return preferenceManager.getValue(VERIFICATION_STATUS_KEY).equals(TRUE);
    }

    @Override
    public boolean isClientRegistered() {
        // A client counts as registered when a non-empty number is stored; for example, after
        // logout the number is "" and this returns false.
        return !getMobileNumber().equals("");
    }


    @Override
    public void setClientUserId(int userId) {
        preferenceManager.setValue(USER_ID_KEY, String.valueOf(userId));
    }

    @Override
    public int getClientUserId() {
        String value = preferenceManager.getValue(USER_ID_KEY);
        // An unset key ("") or a null value gives 0; otherwise the stored text is parsed, so "42"
        // becomes 42.
        if (value != null && !value.equals(""))
            return Integer.valueOf(value);
        return 0;
    }

}
