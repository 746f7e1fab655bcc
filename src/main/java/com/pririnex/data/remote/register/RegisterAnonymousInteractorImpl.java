/*
 * Registration first asks the ConnectivityManager about the connection. Only when it reports the
 * internet as available does it post the encrypted customer payload; otherwise it passes the
 * connectivity result straight to the caller's callback. Verification skips that check: it wraps
 * the VerifyUssdRequest in a new EncryptedCustomerInfoRequest and posts it directly. Both steps
 * use the injected CyvariaApiService, so they go to the base URL it was built with. Both treat a
 * result code of 0 as success, and a reply without a body or a transport failure ends in a failure
 * or server-error callback.
 */
package com.pririnex.data.remote.register;

import com.pririnex.data.entity.RegisterUssdResponse;
import com.pririnex.data.remote.CyvariaApiService;
import com.pririnex.data.remote.EncryptedCustomerInfoRequest;
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManager;
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManagerCallback;
import com.pririnex.ui.login.entity.VerifyUssdRequest;
import com.pririnex.ui.login.entity.VerifyUssdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterAnonymousInteractorImpl implements RegisterAnonymousInteractor {
    private ConnectivityManager connectivityManager;
    private CyvariaApiService cyvariaApiService;

    public RegisterAnonymousInteractorImpl(ConnectivityManager connectivityManager,
                                           CyvariaApiService cyvariaApiService) {
        this.connectivityManager = connectivityManager;
        this.cyvariaApiService = cyvariaApiService;
    }

    @Override
    public void registerAnonymousViaUSSD(final EncryptedCustomerInfoRequest encryptedCustomerInfoRequest,
                                         final RegisterAnonymousCallback registerAnonymousCallback) {
        // The HTTP call is made only inside onInternetAvailable, so no request is sent when either
        // connectivity failure is reported.
        connectivityManager.isConnected(new ConnectivityManagerCallback() {
            @Override
            public void onNetworkConnectionIsNotAvailable() {
                registerAnonymousCallback.onNetworkConnectionIsNotAvailable();
            }

            @Override
            public void onInternetAvailable() {
                cyvariaApiService.registerAnonymousViaUSSD(encryptedCustomerInfoRequest).enqueue(new Callback<RegisterUssdResponse>() {
                    @Override
                    public void onResponse(Call<RegisterUssdResponse> call, Response<RegisterUssdResponse> response) {
                        // A null body, from a non-2xx or empty reply, is reported as a failed
                        // registration, not as a connectivity problem.
                        if (response.body() != null) {
                            processRegistrationResponse(response, registerAnonymousCallback);
                        } else {
                            registerAnonymousCallback.onRegisterAnonymousFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterUssdResponse> call, Throwable t) {
                        // Transport failures also become onRegisterAnonymousFailed, so the caller
                        // cannot tell them apart from a rejected registration.
                        registerAnonymousCallback.onRegisterAnonymousFailed();
                    }
                });
            }

            @Override
            public void onInternetNotAvailable() {
                registerAnonymousCallback.onInternetNotAvailable();
            }
        });
    }

    /**
     * Called only after the body was checked to be non-null. Any non-zero ResultCode, for example
     * 1004, is reported as a plain failure with no detail.
     */
    private void processRegistrationResponse(Response<RegisterUssdResponse> response, RegisterAnonymousCallback registerAnonymousCallback) {
        RegisterUssdResponse entity = response.body();
        if (entity.ResultCode == 0) {
            registerAnonymousCallback.onRegisterAnonymousSuccessful(entity);
        } else {
            registerAnonymousCallback.onRegisterAnonymousFailed();
        }
    }

    @Override
    public void verifyRegistrationViaUssd(VerifyUssdRequest verifyUssdRequest, final VerifyRegistrationCallback verifyRegistrationCallback) {
        // The verification data is encrypted here through setVerificationData before the call;
        // KeyId keeps its default of 2.
        EncryptedCustomerInfoRequest encryptedCustomerInfoRequest = createMyEncryptedCustomerInfoRequest(verifyUssdRequest);
        cyvariaApiService.verifyUssd(encryptedCustomerInfoRequest).enqueue(new Callback<VerifyUssdResponse>() {
            @Override
            public void onResponse(Call<VerifyUssdResponse> call, Response<VerifyUssdResponse> response) {
                if (response.body() != null) {
                    processVerificationResponse(response, verifyRegistrationCallback);
                } else {
                    // A missing body is reported as a server error, the same as a transport
                    // failure.
                    verifyRegistrationCallback.onServerError();
                }
            }

            @Override
            public void onFailure(Call<VerifyUssdResponse> call, Throwable t) {
                verifyRegistrationCallback.onServerError();
            }
        });
    }
    /**
     * A new wrapper is built per call, so concurrent verifications never share a Data value.
     */
    private EncryptedCustomerInfoRequest createMyEncryptedCustomerInfoRequest(VerifyUssdRequest verifyUssdRequest) {
        EncryptedCustomerInfoRequest encryptedCustomerInfoRequest = new EncryptedCustomerInfoRequest();
        encryptedCustomerInfoRequest.setVerificationData(verifyUssdRequest);
        return encryptedCustomerInfoRequest;
    }

    private void processVerificationResponse(Response<VerifyUssdResponse> response, VerifyRegistrationCallback verifyRegistrationCallback) {
        VerifyUssdResponse responseEntity = response.body();
        // Three-way mapping: 0 is success, 1004 goes to onVerificationFailed, and anything else is
        // a server error; for example, ResultCode 5 calls onServerError.
        if (responseEntity.ResultCode == 0) {
            // verification is done
            verifyRegistrationCallback.onVerificationSuccessful(responseEntity);
        } else if (responseEntity.ResultCode == 1004) {
            // verify code is not correct
            verifyRegistrationCallback.onVerificationFailed();
        } else {
            // unexpected error
            verifyRegistrationCallback.onServerError();
        }
    }
}
