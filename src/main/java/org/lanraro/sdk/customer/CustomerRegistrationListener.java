package org.lanraro.sdk.customer;

public interface CustomerRegistrationListener {

    void onRegisterIsSuccessful();

    /**
     * Called for non-zero codes, missing bodies and network failures alike.
     */
    void onRegisterFailed();
}
