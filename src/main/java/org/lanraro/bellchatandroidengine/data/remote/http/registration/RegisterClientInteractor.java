/*
 * Registers this device's client details with the server, reporting through a callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.registration;

public interface RegisterClientInteractor {
    void register(RegisterClientRequest registerClientRequest, RegisterClientCallback registerClientCallback);
}
