/*
 * Confirms a registration with a verification code, reporting through a callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation;

public interface VerifyClientInteractor {

    void verify(VerifyClientRequest verifyClientRequest, VerifyClientCallback verifyClientCallback);
}
