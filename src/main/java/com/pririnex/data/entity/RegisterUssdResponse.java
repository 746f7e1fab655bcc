/*
 * Holds a USSD registration result: a public result code plus a read-only verification code and
 * customer id.
 */
package com.pririnex.data.entity;

public class RegisterUssdResponse {
    public int ResultCode;
    private int VerificationCode;
    private int CustomerId;

    public int getCustomerId() {
        return CustomerId;
    }

    public int getVerificationCode() {
        return VerificationCode;
    }
}
