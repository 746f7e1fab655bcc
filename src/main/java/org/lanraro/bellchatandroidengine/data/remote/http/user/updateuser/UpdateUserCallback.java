/*
 * Callback for a user update; it adds a no-argument success signal to the shared API outcomes.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.user.updateuser;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface UpdateUserCallback extends ApiCallback {
    void onUserUpdated();
}
