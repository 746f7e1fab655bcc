/*
 * Outcomes reported by client registration, from success to server, validation or transport
 * errors.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.registration;

public interface RegisterClientCallback {
    void onServerUnreachable();

    void onSuccess();

    void onFailure();

    void onUserValidationFailed();

    void onError(String error_message);
}
