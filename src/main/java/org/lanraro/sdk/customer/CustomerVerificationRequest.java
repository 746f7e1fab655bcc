package org.lanraro.sdk.customer;

import org.json.JSONObject;
import org.lanraro.sdk.util.CryptoHelperInterface;

public class CustomerVerificationRequest {

    private String mobileNumber;
    private String email;
    private String verificationCode;
    private String appMerchantId;
    private Integer appVersionId;
    private int buildTypeId;

    private CryptoHelperInterface cryptoHelper;

    public CustomerVerificationRequest(CryptoHelperInterface cryptoHelper) {
        this.cryptoHelper = cryptoHelper;
    }

    public String getAppMerchantId() {
        return appMerchantId;
    }

    public void setAppMerchantId(String appMerchantId) {
        this.appMerchantId = appMerchantId;
    }

    public void setAppVersionId(Integer appVersionId) {
        this.appVersionId = appVersionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setBuildTypeId(int buildTypeId) {
        this.buildTypeId = buildTypeId;
    }

    /**
     * Plain JSON that getEncryptedJsonString encrypts; any exception leaves the result empty.
     */
    public String getJsonString() {
        String jsonFormat = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("Mobile", mobileNumber);
            jsonObj.put("Email", email);
            jsonObj.put("AppMId", appMerchantId);
            // Here AppVer is put as the Integer itself, not as a string as in the registration
            // request.
            jsonObj.put("AppVer", appVersionId);
            // VC carries the verification code; the registration request sends it empty.
            jsonObj.put("VC", verificationCode);
            jsonObj.put("BuildType", buildTypeId);

            jsonFormat = jsonObj.toString();
        } catch (Exception ignored) {
        }
        return jsonFormat;
    }

    public String getEncryptedJsonString() {
        return cryptoHelper.encryptWith512ByteKey(getJsonString());
    }
}
