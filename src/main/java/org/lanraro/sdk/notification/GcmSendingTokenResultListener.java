/*
 * Callback fired by GcmRegistrationInteractor only when the server answers the token save with
 * result code 0.
 */
package org.lanraro.sdk.notification;

public interface GcmSendingTokenResultListener {
    void onTokenSentSuccessfully();
}
