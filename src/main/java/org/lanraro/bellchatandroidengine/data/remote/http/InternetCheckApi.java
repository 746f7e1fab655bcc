/*
 * Retrofit HEAD request to the server ping path, expecting no body.
 */
package org.lanraro.bellchatandroidengine.data.remote.http;

import retrofit2.Call;
import retrofit2.http.HEAD;

public interface InternetCheckApi {

    @HEAD("/api/v1/Resource/Ping")
    Call<Void> ping();
}
