/*
 * Sends the registration request asynchronously through a Retrofit service built for the given
 * base URL. Each outcome calls the callback once, with true and the parsed body or with false and
 * a placeholder.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.auth

import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient

class AuthorizeRepositoryImpl(private val apiClient: ApiClient) : AuthorizeRepository {
    override fun register(baseUrl: String, authorizeDto: AuthorizeDto, callBack: (Boolean, ResponseDto) -> Unit) {
        val call = apiClient.getApiSupportRegister(baseUrl)
            .register(authorizeDto)
        call.enqueue(object : retrofit2.Callback<ResponseDto> {
            override fun onFailure(call: retrofit2.Call<ResponseDto>?, t: Throwable?) {
                callError(callBack)
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseDto>?,
                response: retrofit2.Response<ResponseDto>?
            ) {
                // Success needs a non-null response, a 2xx status and a non-null body. Every other
                // case, including network failure, goes to callError.
                if (response!=null)
                    if (response.isSuccessful)
                        if (response.body()!=null){
                            val responseDto = response.body()!!
                            callBack(true, responseDto)
                        }else
                            callError(callBack)
                    else
                        callError(callBack)
                else
                    callError(callBack)
            }
        })

    }

    fun callError(callBack: (Boolean, ResponseDto) -> Unit) {
        // The placeholder has empty strings, null chats and userId 0, so callers must check the
        // Boolean first.
        callBack(false, ResponseDto("", null, "", "", 0))
    }
}
