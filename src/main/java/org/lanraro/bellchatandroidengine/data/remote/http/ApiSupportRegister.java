/*
 * Retrofit service that POSTs an AuthorizeDto as a Gson JSON body to the v2 register path and
 * returns a ResponseDto.
 */
package org.lanraro.bellchatandroidengine.data.remote.http;

import org.lanraro.bellchatandroidengine.data.remote.http.auth.AuthorizeDto;
import org.lanraro.bellchatandroidengine.data.remote.http.auth.ResponseDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiSupportRegister {


    @POST("/api/v2/account/register")
    public Call<ResponseDto> register(@Body AuthorizeDto dto);
}
