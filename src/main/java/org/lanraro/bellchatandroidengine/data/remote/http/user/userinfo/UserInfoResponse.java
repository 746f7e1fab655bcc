package org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo;

/**
 * A user's public profile as the server sends it.
 */
public class UserInfoResponse {
    private int userId;
    private String displayName;
    private String avatarUrl;
    private String jobTitle;

    public UserInfoResponse(int userId, String displayName, String avatarUrl, String jobTitle) {
        this.userId = userId;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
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

    public String getJobTitle() {
        return jobTitle;
    }
}
