/*
 * Sends a device's new GCM token, with the old one, to the server asynchronously through Retrofit.
 * It also acts as its own callback. sendGCMToken stores the caller's listener in a field, builds a
 * GcmRegistrationRequest and enqueues the call. onResponse later reads that field. The listener
 * hears only of success: a null body, a nonzero result code or a network failure is only logged.
 */
package org.lanraro.sdk.notification;

import android.util.Log;

import org.lanraro.sdk.common.BaseResponse;
import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
Sends the device's GCM token to the server
 */
public class GcmRegistrationInteractor implements GcmRegistrationInteractorInterface, Callback<BaseResponse> {

    private final ApiClient apiClient;
    /**
     * Shared between sendGCMToken and the callbacks; a second send before the first reply arrives
     * overwrites it, so both replies report to the latest listener.
     */
    GcmSendingTokenResultListener gcmSendingTokenResultListener;

    public GcmRegistrationInteractor(ApiClient _apiClient) {
        apiClient = _apiClient;
    }

    @Override
    public void sendGCMToken(CustomerIdentity customerIdentity, int appVersionId, String newToken, String oldToken, String baseUrl, GcmSendingTokenResultListener listener) {
        this.gcmSendingTokenResultListener = listener;
        ApiInterface apiInterface = apiClient.getClient(baseUrl).create(ApiInterface.class);
        // The request constructor takes the current token before the new one, so oldToken and
        // newToken are passed here in the reverse of this method's parameter order.
        Call<BaseResponse> call = apiInterface.saveGCMToken(new GcmRegistrationRequest(customerIdentity, appVersionId, oldToken, newToken));
        call.enqueue(this);
    }
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Retrofit gives a null body for non-2xx HTTP replies as well as for an empty body, and
        // both cases end here without telling the listener.
        BaseResponse baseResponse = response.body();
        if (baseResponse == null) {
            Log.w(Constants.GCMTOKEN_REGISTRATION_TAG, "response body is null");
            return;
        }

        // A code of 0 is the only value treated as success; any other code is logged and dropped.
        if (baseResponse.code != 0) {
            Log.w(Constants.GCMTOKEN_REGISTRATION_TAG, "ERROR: Response code=" + baseResponse.code);
        } else {
            gcmSendingTokenResultListener.onTokenSentSuccessfully();
            return;
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.w(Constants.GCMTOKEN_REGISTRATION_TAG, "Sending GCM getCustomerToken is NOT successful.");
        Log.w(Constants.GCMTOKEN_REGISTRATION_TAG, "ERROR:" + t.getLocalizedMessage());
    }
}
