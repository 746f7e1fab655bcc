/*
 * Declares a factory that returns a Retrofit client for the given base URL.
 */
package org.lanraro.sdk.util.api;

import retrofit2.Retrofit;

public interface ApiClientInterface {

    Retrofit getClient(String baseUrl);
}
