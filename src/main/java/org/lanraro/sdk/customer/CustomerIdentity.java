package org.lanraro.sdk.customer;

import com.google.gson.Gson;

public class CustomerIdentity {

    /**
     * Gson uses these field names as JSON keys; renaming them changes the output.
     */
    public String Token;
    public String CustomerMobile;

    public CustomerIdentity(String token, String customerMobileNumber) {
        Token = token;
        CustomerMobile = customerMobileNumber;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
