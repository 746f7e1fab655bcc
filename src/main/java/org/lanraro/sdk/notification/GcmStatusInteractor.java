/*
 * Reports a notification's status to the server. setStatus fills a NotificationStatusRequest with
 * the notification id, GCM token and status, then enqueues it through Retrofit, with this class as
 * the callback. Replies are only logged; nothing is returned or retried.
 */
package org.lanraro.sdk.notification;

import android.util.Log;

import org.lanraro.sdk.common.BaseResponse;
import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcmStatusInteractor implements GcmStatusInteractorInterface, Callback<BaseResponse> {

    private ApiClient apiClient;

    public GcmStatusInteractor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void setStatus(int notificationId, String gcmToken, NotificationStatus status, String baseUrl) {
        ApiInterface apiInterface = apiClient.getClient(baseUrl).create(ApiInterface.class);
        // The request id field carries the notification id given by the caller.
        NotificationStatusRequest request = new NotificationStatusRequest();
        request.setRequestId(notificationId);
        request.setGcmToken(gcmToken);
        request.setItemResultStatus(status);
        Call<BaseResponse> call = apiInterface.setNotificationStatus(request);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Runs for any HTTP reply, success or not, without reading the body, and logs the same
        // message whatever status was sent.
        Log.i(Constants.NOTIFICATION_RESULT_TAG, "Result status is updated to delivered");
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.i(Constants.NOTIFICATION_RESULT_TAG, "Result status delivery update is failed");
    }
}
