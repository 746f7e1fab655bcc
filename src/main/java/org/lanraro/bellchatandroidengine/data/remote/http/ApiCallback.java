/*
 * Callbacks for the failure outcomes a server request can end in.
 */
package org.lanraro.bellchatandroidengine.data.remote.http;

public interface ApiCallback {

    void onError(String error);
    void onServerUnreachable();
    void onUserValidationFailed();
    void onClientValidationFailed();
}
