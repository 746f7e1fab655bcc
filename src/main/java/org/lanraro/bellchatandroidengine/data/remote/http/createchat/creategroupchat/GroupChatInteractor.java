/*
 * Declares the group chat operations: create, add members, remove one member, and fetch details.
 * Each takes the auth token and reports its outcome later through a callback rather than returning
 * a value.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat;

import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.data.remote.http.createchat.CreateChatCallback;

public interface GroupChatInteractor {
    void createGroupChat(String token, ArrayList<GroupUserInfo> members, String groupName, String imagePath, CreateChatCallback createChatCallback);

    void addUserToGroup(String token, String chatId, ArrayList<GroupUserInfo> newMembers, AddUserToGroupCallback createChatCallback);

    void removeUserFromGroup(String token, String chatId, int userId, RemoveUserFromGroupCallback removeUserFromGroupCallback);

    void getGroupInfo(String token, String chatId, GetGroupInfoCallback getGroupInfoCallback);
}
