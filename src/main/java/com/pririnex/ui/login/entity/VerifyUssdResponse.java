/*
 * Data holder with a token, a mobile number and a public integer result code; the token can be
 * read here but not set.
 */
package com.pririnex.ui.login.entity;

public class VerifyUssdResponse {
    private String Token;
    private String MobileNumber;

    public String getToken() {
        return Token;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }


    public int ResultCode;


}
