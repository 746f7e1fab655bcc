/*
 * Turns each Retrofit outcome into exactly one NetworkListener call. The listener gets the body
 * only on an HTTP success whose body code is 0. Every other outcome passes a null body with a
 * message, which comes from the result code, the HTTP status message or a fixed text. Any
 * exception thrown while handling, including one thrown by the listener, is caught and printed.
 */
package com.pririnex.ui.common

import org.lanraro.sdk.common.BaseResponse
import org.lanraro.sdk.common.ResultCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class MyCallBack<T : BaseResponse?>(listener: NetworkListener<T>) : Callback<T> {
    private val listener: NetworkListener<T> = listener
    private val error: String = "خطا"

    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        try {
            onResponseArrived(response)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onResponseArrived(response: Response<T>?) {
        response?.let {
            if (response.isSuccessful) {
                // A null body fails this check, so its message is looked up for code 1001.
                if (response.body()?.code == 0) {
                    listener.onNetworkResponse(true, true, response.body()
                            , ResultCode.getMessage(response.body()?.code ?: 1001))
                } else {
                    listener.onNetworkResponse(false, true, null
                            , ResultCode.getMessage(response.body()?.code ?: 1001))
                }
            } else {
                listener.onNetworkResponse(false, true, null, response.message())
            }
        } ?: run {
            listener.onNetworkResponse(false, true, null, error)
        }
    }

    override fun onFailure(call: Call<T>?, t: Throwable?) {
        try {
            onFailureHappened(t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onFailureHappened(t: Throwable?) {
        // Only an IOException reports isConnected as false. Any other failure is passed on as
        // connected.
        if (t is IOException) {
            listener.onNetworkResponse(false, false, null, error)
        } else {
            listener.onNetworkResponse(false, true, null, error)
        }
    }
}
