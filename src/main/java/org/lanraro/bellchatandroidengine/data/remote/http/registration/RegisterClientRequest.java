/*
 * Immutable set of device and app details sent when registering a client; every field is set once
 * in the constructor and is only read through getters.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.registration;

public class RegisterClientRequest {
    /**
     * The registration interactor also stores this value in ClientManager once the server accepts
     * the request.
     */
    private String mobileNumber;
    private String model;
    private String brand;
    private String osVersion;
    private String googlePlayVersion;
    private String uniqueDeviceIdentifier;
    /**
     * Unlike the string fields, these two ints cannot be null, so a request always carries some
     * value for them.
     */
    private int appVersion;
    private int buildTypeId;

    public RegisterClientRequest(String mobileNumber, String model, String brand, String osVersion, String googlePlayVersion, String uniqueDeviceIdentifier, int appVersion, int buildTypeId) {
        this.mobileNumber = mobileNumber;
        this.model = model;
        this.brand = brand;
        this.osVersion = osVersion;
        this.googlePlayVersion = googlePlayVersion;
        this.uniqueDeviceIdentifier = uniqueDeviceIdentifier;
        this.appVersion = appVersion;
        this.buildTypeId = buildTypeId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getGooglePlayVersion() {
        return googlePlayVersion;
    }

    public String getUniqueDeviceIdentifier() {
        return uniqueDeviceIdentifier;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public int getBuildTypeId() {
        return buildTypeId;
    }
}
