/*
 * Outcomes of confirming a registration: verified, unreachable, client rejected, or an error.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation;

public interface VerifyClientCallback {

    void onVerified();

    void onServerUnreachable();

    void onClientValidationFailed();

    void onError(String error_message);
}
