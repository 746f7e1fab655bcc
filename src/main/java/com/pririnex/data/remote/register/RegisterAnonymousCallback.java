/*
 * Receives the outcome of an anonymous registration: success with the server response, a generic
 * failure, or one of two connectivity failures.
 */
package com.pririnex.data.remote.register;

import com.pririnex.data.entity.RegisterUssdResponse;

public interface RegisterAnonymousCallback {
    void onRegisterAnonymousFailed();

    void onInternetNotAvailable();

    void onNetworkConnectionIsNotAvailable();

    void onRegisterAnonymousSuccessful(RegisterUssdResponse registerUssdResponse);
}
