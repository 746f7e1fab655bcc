/*
 * Collects device and app details through setters, serialises them into a JSON object with fixed
 * server field names, and encrypts that JSON with the injected CryptoHelper.
 * getEncryptedJsonString produces the payload that goes into an encrypted request body. Fields
 * that were never set stay null, and org.json's put removes the key for a null value, so those
 * fields are left out of the JSON.
 */
package com.pririnex.data.remote.register;

import org.json.JSONObject;
import org.lanraro.sdk.util.cryptohelper.CryptoHelper;

public class CustomerRegistrationRequest {

    private String deviceId;
    private String mobileNumber;
    private String appId;
    private String email;
    private String model;
    private String brand;
    private String osVersion;
    private String playServicesVersion;
    private Integer appVersionId;
    private int buildTypeId;
    private CryptoHelper cryptoHelper;


    /**
     * cryptoHelper is used only by getEncryptedJsonString, which needs it to be non-null.
     */
    public CustomerRegistrationRequest(CryptoHelper cryptoHelper) {
        this.cryptoHelper = cryptoHelper;

    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersionId(Integer appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setMobileNumber(String mobileNo) {
        this.mobileNumber = mobileNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDeviceModel(String deviceModel) {
        this.model = deviceModel;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.brand = deviceBrand;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setGooglePlayServicesVersion(String googleServicesVersion) {
        this.playServicesVersion = googleServicesVersion;
    }

    public void setBuildTypeId(int appBuildId) {
        buildTypeId = appBuildId;
    }


    public String getJsonString() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("Mobile", mobileNumber);
            jsonObject.put("Email", email);
            jsonObject.put("AppMId", appId);
            // appVersionId is a boxed Integer, so it must be set first: if it is null, toString
            // throws, and the catch turns the whole result into an empty string.
            jsonObject.put("AppVer", appVersionId.toString());
            jsonObject.put("DeviceUuid", deviceId);
            // VC is sent as an empty string on every call, whatever the setters did.
            jsonObject.put("VC", "");
            jsonObject.put("Model", model);
            jsonObject.put("Brand", brand);
            jsonObject.put("OsVersion", osVersion);
            jsonObject.put("GoogleServicesVersion", playServicesVersion);
            // buildTypeId is a primitive, so it is sent as 0 if setBuildTypeId was never called.
            jsonObject.put("BuildType", buildTypeId);
            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String getEncryptedJsonString() {
        // Serialises and encrypts again on every call, so the result reflects the field values at
        // that moment.
        return cryptoHelper.encryptWith512ByteKey(getJsonString());
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
