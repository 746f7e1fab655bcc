package org.lanraro.sdk.common;

public class Constants {

    /**
     * Invalid-token result code; UpdateCustomerInteractor compares against it.
     */
    public static final int INVALID_TOKEN_RESULT_CODE = 1002;
}
