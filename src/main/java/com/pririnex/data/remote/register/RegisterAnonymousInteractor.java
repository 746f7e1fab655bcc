/*
 * Runs the two-step registration: registerAnonymousViaUSSD sends an already encrypted customer
 * payload, and verifyRegistrationViaUssd takes a raw VerifyUssdRequest. Each step reports through
 * its own callback.
 */
package com.pririnex.data.remote.register;

import com.pririnex.data.remote.EncryptedCustomerInfoRequest;
import com.pririnex.ui.login.entity.VerifyUssdRequest;

public interface RegisterAnonymousInteractor {
    void registerAnonymousViaUSSD(EncryptedCustomerInfoRequest encryptedCustomerInfoRequest,
                                  RegisterAnonymousCallback registerAnonymousCallback);

    void verifyRegistrationViaUssd(VerifyUssdRequest verifyUssdRequest,
                                   VerifyRegistrationCallback verifyRegistrationCallback);
}
