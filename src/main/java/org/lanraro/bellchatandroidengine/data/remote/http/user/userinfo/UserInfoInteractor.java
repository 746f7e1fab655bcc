/*
 * Contract for fetching one user's info by id with a token, reported through a callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo;

public interface UserInfoInteractor {
     void getUserInfo(String token, int userId, UserInfoCallback userInfoCallback);
}
