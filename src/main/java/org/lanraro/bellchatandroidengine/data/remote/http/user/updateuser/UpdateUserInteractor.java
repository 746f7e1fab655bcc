/*
 * Contract for updating a user's name with a token, reporting the outcome through a callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.user.updateuser;

public interface UpdateUserInteractor {
    void updateUser(String token, String name, UpdateUserCallback updateUserCallback);
}
