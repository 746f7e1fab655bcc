package org.lanraro.sdk.util.api;

/**
 * The name the SDK's callers use for a Retrofit client factory; getClient comes from
 * ApiClientInterface.
 */
public interface ApiClient extends ApiClientInterface {
}
