/*
 * Builds a Retrofit client for quick reachability checks. The given service URL gets "/statics/"
 * appended as its base, and a fresh OkHttp client with two-second connect and read timeouts makes
 * slow servers fail fast.
 */
package org.lanraro.sdk.util.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientCheckConnection implements ApiClient {

    @Override
    public Retrofit getClient(String WEB_SERVICE_URL) {
        // Retrofit requires a base URL ending in a slash, and this suffix supplies one. A URL that
        // already ends in a slash gives a double slash before "statics".
        String WEB_SERVICE_URL_STATICS = WEB_SERVICE_URL + "/statics/";

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.SECONDS)
                .connectTimeout(2, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(WEB_SERVICE_URL_STATICS)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }
}
