/*
 * Request body that wraps one encrypted string in Data, sent with a KeyId that defaults to 2.
 * Either setter replaces Data, so the last one called wins.
 */
package com.pririnex.data.remote;

import com.pririnex.data.remote.register.CustomerRegistrationRequest;
import com.pririnex.ui.login.entity.VerifyUssdRequest;

public class EncryptedCustomerInfoRequest {

    public int KeyId = 2;
    public String Data;

    public String getData() {
        return Data;
    }

    public void setRegistrationData(CustomerRegistrationRequest requestRegisterAnonymous){
        Data = requestRegisterAnonymous.getEncryptedJsonString();
    }

    public void setVerificationData(VerifyUssdRequest verifyUssdRequest){
        Data = verifyUssdRequest.getEncryptedJsonString();
    }
}
