/*
 * Builds Retrofit services on OkHttp clients for the chat server. Each getter call creates a fresh
 * OkHttpClient and Retrofit, whose base URL is read from settingManager at that moment unless
 * getApiSupportRegister is given one. Every client runs the retry interceptor before the header
 * interceptor that adds the api-key from configProvider. Every client but the ping one uses a
 * single disk cache held in a static field. Debug builds add body logging to every client except
 * the upload one, and getProgressOkHttpClient extends the general client with a network
 * interceptor that wraps response bodies for a ProgressListener.
 */
package org.lanraro.bellchatandroidengine.data.remote.http;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManager;
import org.lanraro.bellchatandroidengine.util.configprovider.ConfigProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientImpl implements ApiClient {

    /**
     * Read and write timeouts in seconds; the connect timeout is set separately to one minute in
     * every client.
     */
    private static final int NETWORK_CONNECTION_TIMEOUT = 30;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes is the most the shared disk cache may hold.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024; // 10 MB
    private static final String CACHE_CONTROL = "Cache-Control";
    private static final String PRAGMA = "Pragma";
    /**
     * Subdirectory under configProvider's cache directory that holds the OkHttp cache files.
     */
    private static final String HTTP_CACHE_PATH = "http-cache";
    private static final int CACHE_MAX_AGE = 2;
    private static final int CACHE_MAX_STALE = 30;
    /**
     * Total attempts per request, the first try included, not the number of extra retries.
     */
    private static final int API_RETRY_COUNT = 3;
    private SettingManager settingManager;
    private ConfigProvider configProvider;
    /**
     * Static, so every ApiClientImpl and every client it builds use one Cache object; it is
     * guarded by the class lock in getSharedCache.
     */
    private static Cache sharedCache;


    public ApiClientImpl(ConfigProvider configProvider, SettingManager settingManager) {
        this.configProvider = configProvider;
        this.settingManager = settingManager;
    }
    /**
     * Each call builds a new client and Retrofit, so a caller holding the result keeps the domain
     * that was set when it was created.
     */
    @Override
    public Api getApi() {
        return getRetrofit(getOkHttpClient()).create(Api.class);
    }

    @Override
    public InternetCheckApi getInternetCheckApi() {
        return getRetrofit(getCheckInternetOkHttpClient()).create(InternetCheckApi.class);
    }

    @Override
    public UploadFileApi getUploadFileWithProgressApi() {
        return getRetrofit(getUploadFileOkHttpClient()).create(UploadFileApi.class);
    }

    /**
     * Uses the general client with the given base URL instead of the stored domain; the register
     * path starts with a slash, so Retrofit resolves it from the host root and ignores any path in
     * baseUrl.
     */
    @Override
    public ApiSupportRegister getApiSupportRegister(String baseUrl) {
        return getRetrofit(getOkHttpClient(), baseUrl).create(ApiSupportRegister.class);
    }


    /**
     * Retrofit.Builder throws IllegalArgumentException for a base URL it cannot parse, so a bad
     * domain fails here, when the service is created.
     */
    private Retrofit getRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(okHttpClient)
                .build();
    }

    /**
     * Reads the domain from settingManager on every call, so a changed setting applies to services
     * created afterwards.
     */
    private Retrofit getRetrofit(OkHttpClient okHttpClient) {
        return getRetrofit(okHttpClient, settingManager.getHttpDomainUrl());
    }

    /**
     * Client for the reachability ping; unlike the other clients it has no cache.
     */
    private OkHttpClient getCheckInternetOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Interceptor retryInterceptor = provideRetryInterceptor(API_RETRY_COUNT);
        HttpLoggingInterceptor httpLoggingInterceptor = provideHttpLoggingInterceptor();
        Interceptor headerInterceptor = provideHeaderInterception();
        // Retry is added before the header interceptor, so every attempt passes through it and
        // gets the api-key header again. Logging is a network interceptor here, so it shows the
        // final request with that header, in debug builds only. Redirect responses are returned as
        // they are, not followed.
        builder
                .addInterceptor(retryInterceptor)
                .addInterceptor(headerInterceptor)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(NETWORK_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(NETWORK_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .followRedirects(false);

        if (configProvider.isDebug()) {
            builder.addNetworkInterceptor(httpLoggingInterceptor);
        }

        return builder.build();
    }

    /**
     * General client; logging is an application interceptor placed after the header one, so it
     * records the api-key header, runs once per retry attempt and also sees answers served from
     * cache.
     */
    private OkHttpClient getOkHttpClient() {

        Interceptor retryInterceptor = provideRetryInterceptor(API_RETRY_COUNT);
        Interceptor headerInterceptor = provideHeaderInterception();
        HttpLoggingInterceptor httpLoggingInterceptor = provideHttpLoggingInterceptor();
        Cache cache = getSharedCache();
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(retryInterceptor)
                .addInterceptor(headerInterceptor)
                .cache(cache)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(NETWORK_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(NETWORK_CONNECTION_TIMEOUT, TimeUnit.SECONDS);

        if ( configProvider.isDebug()) {
            httpClient.addInterceptor(httpLoggingInterceptor);
        }

        return httpClient.build();
    }

    /**
     * Same chain as the general client, but no logging is added in any build, so upload bodies are
     * never written to the log.
     */
    private OkHttpClient getUploadFileOkHttpClient() {

        Interceptor retryInterceptor = provideRetryInterceptor(API_RETRY_COUNT);
        Interceptor headerInterceptor = provideHeaderInterception();
        HttpLoggingInterceptor httpLoggingInterceptor = provideHttpLoggingInterceptor();
        Cache cache = getSharedCache();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(retryInterceptor)
                .addInterceptor(headerInterceptor)
                .cache(cache)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(NETWORK_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(NETWORK_CONNECTION_TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * Starts from the general client, so retry, the api-key header, the shared cache and debug
     * logging all apply; the progress interceptor runs on each network attempt and is skipped for
     * responses taken from cache.
     */
    @Override
    public OkHttpClient getProgressOkHttpClient(ProgressListener progressListener) {
        // the client's interceptor lists are immutable, so the interceptor is added through a new builder
        OkHttpClient client = getOkHttpClient().newBuilder()
                .addNetworkInterceptor(provideProgressInterception(progressListener))
                .build();
        return client;
    }

    private Interceptor provideRetryInterceptor(final int retryCount) {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = null;
                // tryCount counts every attempt; with retryCount 3 and three 503 replies, the loop
                // stops and the third 503 is returned open to the caller.
                int tryCount = 0;
                IOException throwable = null;
                // retry while there is no response or the server answered with a gateway/timeout error
                while (tryCount < retryCount && (response == null || response.code() == 502 || response.code() == 503 || response.code() == 504 || response.code() == 408)) {
                    // The discarded reply is closed before the next attempt so its connection is
                    // released rather than held.
                    if (response != null) {
                        response.close();
                        response = null;
                    }
                    try {
                        response = chain.proceed(request);
                    } catch (IOException e) {
                        throwable = e;
                    }
                    tryCount++;
                }
                // Example: 503, then IOException, then IOException rethrows the last one, since
                // the 503 was closed before the next attempt. Three IOExceptions in a row rethrow
                // the last one.
                if (response == null && throwable != null) {
                    throw throwable;
                }
                return response;
            }
        };
    }

    /**
     * addHeader appends, so a request that already has an api-key gets a second value; the token
     * is read from configProvider on every request.
     */
    private Interceptor provideHeaderInterception() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();

                Request request = original.newBuilder()
                        .addHeader("api-key", configProvider.getHeaderToken())
                        .build();

                return chain.proceed(request);
            }
        };
    }

    /**
     * Replaces each response body with a ProgressResponseBody built from the original body and the
     * listener, and the caller then reads through that wrapper.
     */
    private Interceptor provideProgressInterception(final ProgressListener progressListener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                        .build();
            }
        };
    }

    /**
     * BODY level logs the headers and full bodies of both requests and responses.
     */
    private HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * Creates the cache on first use under the class lock; if provideCache returns null, the field
     * stays null, clients get no cache, and the next call tries again.
     */
    private Cache getSharedCache() {
        synchronized (ApiClientImpl.class) {
            if (sharedCache == null) {
                sharedCache = provideCache(configProvider.getCacheDirectory(), CACHE_SIZE);
            }
            return sharedCache;
        }
    }

    /**
     * Any exception while building the Cache is printed and null is returned instead of thrown.
     */
    private Cache provideCache(String cacheIntDirectory, long cacheSize) {
        Cache cache = null;
        try {
            cache = new Cache(new File(cacheIntDirectory, HTTP_CACHE_PATH), cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cache;
    }

}
