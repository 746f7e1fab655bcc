/*
 * Produces the Retrofit instance for injection by delegating to NetworkModule.provideRetrofit. The
 * factory holds one provider per input: base URL string, Gson converter factory, RxJava2 call
 * adapter factory, coroutine call adapter factory and OkHttpClient. On each get() it resolves them
 * in that order and passes them through the static provideRetrofit, which rejects a null Retrofit
 * from the module. No instance is kept between calls, so any reuse depends on the providers and
 * the caller.
 */
package app.di.factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory
        implements Provider {
    public static RetrofitFactory create(NetworkModule networkModule, Provider<String> provider, Provider<GsonConverterFactory> provider2, Provider<RxJava2CallAdapterFactory> provider3, Provider<com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory> provider4, Provider<OkHttpClient> provider5) {
        return new RetrofitFactory(networkModule, provider, provider2, provider3, provider4, provider5);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, String baseUrl, GsonConverterFactory gsonConverterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory, com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory apiConfig, OkHttpClient okHttpClient) {
        Retrofit retrofit = instance.provideRetrofit(baseUrl, gsonConverterFactory, rxJava2CallAdapterFactory, apiConfig, okHttpClient);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }
    private final NetworkModule module;
    /**
     * Despite its name, this provider yields the coroutine call adapter factory, which reaches the
     * module as the fourth Retrofit argument after the base URL, Gson and RxJava2 factories.
     */
    private final Provider<com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory> apiConfigProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;
    /**
     * The constructor and create take providers in the same order as provideRetrofit's arguments
     * after the module. Each slot has a distinct type, so passing two of them in the wrong
     * positions fails to compile rather than wiring the wrong dependency.
     */
    public RetrofitFactory(NetworkModule networkModule, Provider<String> baseUrl, Provider<GsonConverterFactory> gsonConverterFactory, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory> apiConfig, Provider<OkHttpClient> okHttpClient) {
        this.module = networkModule;
        this.baseUrlProvider = baseUrl;
        this.gsonConverterFactoryProvider = gsonConverterFactory;
        this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactory;
        this.apiConfigProvider = apiConfig;
        this.okHttpClientProvider = okHttpClient;
    }


    @Override
    public Retrofit get() {
        return provideRetrofit(this.module, this.baseUrlProvider.get(), this.gsonConverterFactoryProvider.get(), this.rxJava2CallAdapterFactoryProvider.get(), this.apiConfigProvider.get(), this.okHttpClientProvider.get());
    }
}
