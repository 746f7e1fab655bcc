/*
 * Holds the mobile number, numeric verification code and device identifier sent to confirm a
 * registration.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation;

public class VerifyClientRequest {

    private String mobileNumber;
    /**
     * Held as an int, so a code with leading zeros, such as 0123, becomes 123.
     */
    private int verificationCode;
    private String uniqueDeviceIdentifier;

    // the first parameter is not used
    public VerifyClientRequest(String unusedParameter, String mobileNumber, int verificationCode, String uniqueDeviceIdentifier) {
        this.mobileNumber = mobileNumber;
        this.verificationCode = verificationCode;
        this.uniqueDeviceIdentifier = uniqueDeviceIdentifier;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
