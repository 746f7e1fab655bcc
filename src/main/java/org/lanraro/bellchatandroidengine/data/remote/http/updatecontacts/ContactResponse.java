package org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts;

/**
 * A contact of the client that has an account on the chat server.
 */
public class ContactResponse {
    private int userId;
    private String displayName;
    private String avatarUrl;
    private String mobileNumber;
    private String jobTitle;

    public ContactResponse(int userId, String displayName, String avatarUrl, String mobileNumber, String jobTitle) {
        this.userId = userId;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.mobileNumber = mobileNumber;
        this.jobTitle = jobTitle;
    }

    public int getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }
}
