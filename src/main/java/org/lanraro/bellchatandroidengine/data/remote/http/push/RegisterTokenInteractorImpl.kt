/*
 * Registers a push token via Retrofit's asynchronous enqueue and reduces the outcome to one
 * Boolean for the caller's lambda.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.push

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterTokenInteractorImpl(private val apiClient: ApiClient) : RegisterTokenInteractor {
    override fun register(registerPushTokenRequest: RegisterPushTokenRequest, callBack: (Boolean) -> Unit){
        apiClient.api.registerPushToken(registerPushTokenRequest).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // A non-2xx reply such as 401 also arrives here and yields false.
                callBack(response.isSuccessful)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                // The Throwable is dropped, so callers cannot tell network failure from rejection.
                callBack(false)
            }

        })
    }
}
