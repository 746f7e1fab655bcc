package org.lanraro.bellchatandroidengine.data.local.messaging.user;

/**
 * Entity mapped to table "USER", keyed by the server's user id.
 */
public class User {

    private long userId;
    private String name;
    private String avatarUrl;
    private String mobileNumber;
    private String jobTitle;

    public User(long userId, String name, String avatarUrl, String mobileNumber, String jobTitle) {
        this.userId = userId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.mobileNumber = mobileNumber;
        this.jobTitle = jobTitle;
    }

    public User() {
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getJobTitle() {
        return this.jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }
}
