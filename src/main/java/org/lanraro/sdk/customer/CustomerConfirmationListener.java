package org.lanraro.sdk.customer;

public interface CustomerConfirmationListener {

    /**
     * Receives the Token from a response whose result code is 0.
     */
    void onVerificationConfirmed(String token);

    void onError();
}
