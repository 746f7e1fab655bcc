/*
 * Holds group details returned by the group-info call: title, avatar URL, admin user ids, creator
 * id and member records. Fields are set only through the constructor and exposed without setters,
 * though the lists returned are the stored instances themselves.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat;

import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoResponse;

public class GroupInfoResponse {
    private String title;
    private String avatarUrl;
    /**
     * Admins are held as integer user ids, whereas members are full user-info records.
     */
    private ArrayList<Integer> admins;
    private int createdBy;
    private ArrayList<UserInfoResponse> members;

    public GroupInfoResponse(String title, String avatarUrl, ArrayList<Integer> admins, int createdBy, ArrayList<UserInfoResponse> members) {
        this.title = title;
        this.avatarUrl = avatarUrl;
        this.admins = admins;
        this.createdBy = createdBy;
        this.members = members;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public ArrayList<Integer> getAdmins() {
        return admins;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public ArrayList<UserInfoResponse> getMembers() {
        return members;
    }
}
