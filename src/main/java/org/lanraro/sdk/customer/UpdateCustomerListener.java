package org.lanraro.sdk.customer;

public interface UpdateCustomerListener {

    void onResetTokenSuccess();

    void onResetTokenFail(String errorMessage);

    /**
     * Called for result code 1002 instead of onResetTokenFail.
     */
    void onInvalidToken();

}
