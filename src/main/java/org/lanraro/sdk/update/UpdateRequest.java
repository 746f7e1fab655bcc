package org.lanraro.sdk.update;

/**
 * Query values of the update check (version/CheckUpdate).
 */
public class UpdateRequest {
    private String token;
    private String mobileNumber;
    private int appVersion;
    private int buildTypeId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public int getBuildTypeId() {
        return buildTypeId;
    }

    public void setBuildTypeId(int buildTypeId) {
        this.buildTypeId = buildTypeId;
    }
}
