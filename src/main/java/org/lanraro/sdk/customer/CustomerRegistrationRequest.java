package org.lanraro.sdk.customer;

import org.json.JSONObject;
import org.lanraro.sdk.util.CryptoHelperInterface;

/**
 * Registration data that is turned into JSON, then encrypted for EncryptedCustomerInfoRequest.
 */
public class CustomerRegistrationRequest {
    private String mobileNumber;

    private String email;
    private String appId;
    private String deviceId;
    private Integer appVersionId;

    private int buildTypeId;
    private String model;
    private String brand;
    private String osVersion;
    private String playServicesVersion;

    private CryptoHelperInterface cryptoHelper;

    public CustomerRegistrationRequest(CryptoHelperInterface cryptoHelper) {
        this.cryptoHelper = cryptoHelper;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersionId(Integer appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDeviceModel(String model) {
        this.model = model;
    }

    public void setDeviceBrand(String brand) {
        this.brand = brand;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setGooglePlayServicesVersion(String playServicesVersion) {
        this.playServicesVersion = playServicesVersion;
    }

    public void setBuildTypeId(int buildTypeId) {
        this.buildTypeId = buildTypeId;
    }

    /**
     * Plain JSON that getEncryptedJsonString encrypts. Any exception gives an empty string rather
     * than partial JSON.
     */
    public String getJsonString() {
        String jsonFormat = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("Mobile", mobileNumber);
            jsonObj.put("Email", email);
            jsonObj.put("AppMId", appId);
            jsonObj.put("DeviceId", deviceId);
            // appVersionId must be set beforehand: it is sent as a string, and null throws here,
            // so the whole result becomes empty.
            jsonObj.put("AppVer", appVersionId.toString());
            // VC is always empty at registration; only the verification request fills it.
            jsonObj.put("VC", "");

            jsonObj.put("Model", model);
            jsonObj.put("Brand", brand);
            jsonObj.put("OsVersion", osVersion);
            jsonObj.put("GoogleServicesVersion", playServicesVersion);
            // buildTypeId is a primitive, so it is sent as 0 if never set.
            jsonObj.put("BuildType", buildTypeId);

            jsonFormat = jsonObj.toString();
        } catch (Exception ignored) {
        }
        return jsonFormat;
    }

    public String getEncryptedJsonString() {
        return cryptoHelper.encryptWith512ByteKey(getJsonString());
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
