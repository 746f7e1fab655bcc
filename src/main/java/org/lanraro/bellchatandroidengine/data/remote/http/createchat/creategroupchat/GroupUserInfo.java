package org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat;

/**
 * One member sent when a group is created or grown.
 */
public class GroupUserInfo {
    private int userId;
    private boolean isAdmin;

    public GroupUserInfo(int userId, boolean isAdmin) {
        this.userId = userId;
        this.isAdmin = isAdmin;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isAdmin() {
        return isAdmin;
    }
}
