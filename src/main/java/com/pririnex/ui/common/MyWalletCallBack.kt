/*
 * Maps Retrofit outcomes to NetworkListener calls in the same way as MyCallBack. Here the messages
 * come from ResultCode.getWalletMessage, and nothing catches an exception thrown while handling,
 * so one from the listener leaves the callback.
 */
package com.pririnex.ui.common

import org.lanraro.sdk.common.BaseResponse
import org.lanraro.sdk.common.ResultCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class MyWalletCallBack<T : BaseResponse>(listener: NetworkListener<T>) : Callback<T> {
    private val listener: NetworkListener<T> = listener
    private val error: String = "خطا"

    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        if (response != null) {
            if (response.isSuccessful) {
                if (response.body()?.code == 0) {
                    // On success the message is looked up by the HTTP status code, while the
                    // failure branch below uses the body code.
                    listener.onNetworkResponse(true, true, response.body()
                            , ResultCode.getWalletMessage(response.code()))
                } else {
                    listener.onNetworkResponse(false, true, null
                            , ResultCode.getWalletMessage(response.body()?.code ?: 1001))
                }
            } else {
                listener.onNetworkResponse(false, true, null, response.message())
            }
        } else {
            listener.onNetworkResponse(false, true, null, error)
        }
    }

    override fun onFailure(call: Call<T>?, t: Throwable?) {
        // An IOException marks the failure as a lost connection, so isConnected is false.
        if (t is IOException) {
            listener.onNetworkResponse(false, false, null, error)
        } else {
            listener.onNetworkResponse(false, true, null, error)
        }
    }
}
