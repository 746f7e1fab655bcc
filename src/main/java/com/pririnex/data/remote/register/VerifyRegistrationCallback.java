/*
 * Receives the verification outcome: success with the response, a rejected code, or a server or
 * network error.
 */
package com.pririnex.data.remote.register;

import com.pririnex.ui.login.entity.VerifyUssdResponse;

public interface VerifyRegistrationCallback {
    void onServerError();

    void onVerificationFailed();

    void onVerificationSuccessful(VerifyUssdResponse responseEntity);
}
