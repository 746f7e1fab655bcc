package org.lanraro.sdk.customer;

/**
 * Passed to updateCustomer as the request body; the int fields stay 0 and the strings null when
 * their setters are not called.
 */
public class CustomerTokenRequest {

    private CustomerIdentity Identity;
    private int AppVersionId;
    private int BuildType;
    private String Model;
    private String Brand;
    private String GoogleServiceVersion;
    private String OsVersion;

    public CustomerIdentity getIdentity() {
        return Identity;
    }

    public void setIdentity(CustomerIdentity identity) {
        Identity = identity;
    }

    public void setAppVersionId(int appVersionId) {
        AppVersionId = appVersionId;
    }

    public void setBuildType(int buildType) {
        BuildType = buildType;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setGoogleServiceVersion(String googleServiceVersion) {
        GoogleServiceVersion = googleServiceVersion;
    }

    public void setOsVersion(String osVersion) {
        OsVersion = osVersion;
    }
}
