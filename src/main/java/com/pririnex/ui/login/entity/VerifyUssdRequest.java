/*
 * Collects a customer id and a verification code, turns them into a two-field JSON object and
 * encrypts that text with the injected CryptoHelper. Call both setters before
 * getEncryptedJsonString, because an unset int goes out as 0.
 */
package com.pririnex.ui.login.entity;

import org.json.JSONObject;
import org.lanraro.sdk.util.cryptohelper.CryptoHelper;

public class VerifyUssdRequest {
    private int CustomerId;
    private int VerificationCode;

    private CryptoHelper cryptoHelper;


    public VerifyUssdRequest(CryptoHelper cryptoHelper) {
        this.cryptoHelper = cryptoHelper;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setVerificationCode(int verificationCode) {
        VerificationCode = verificationCode;
    }

    /**
     * Any failure while building the JSON gives an empty string, and getEncryptedJsonString still
     * passes that empty string to encryption.
     */
    private String getJsonString(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("CustomerId", CustomerId);
            jsonObject.put("VerificationCode", VerificationCode);
            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }
    public String getEncryptedJsonString(){
        return cryptoHelper.encryptWith512ByteKey(getJsonString());
    }
}
