package org.lanraro.sdk.customer;

public class EncryptedCustomerInfoRequest {

    /**
     * Every instance sends key id 2 with Data.
     */
    private static final int KEY_ID = 2;

    public int KeyId = KEY_ID;
    public String Data;

    public int getKeyId() {
        return KeyId;
    }

    public String getData() {
        return Data;
    }

    /**
     * Both setters write the same Data field, so one instance carries one payload.
     */
    public void setRegistrationData(CustomerRegistrationRequest customerRegistrationRequest) {
        Data = customerRegistrationRequest.getEncryptedJsonString();
    }

    public void setVerificationData(CustomerVerificationRequest customerVerificationRequest) {
        Data = customerVerificationRequest.getEncryptedJsonString();
    }
}
