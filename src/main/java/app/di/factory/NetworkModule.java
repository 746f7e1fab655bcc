/*
 * Builds the networking graph: a base URL, interceptors, an on-disk cache, converter and call
 * adapter factories, an OkHttpClient, a Retrofit that wraps it, and the service provider over that
 * Retrofit. The methods hold no state beyond a fixed timeout, and none calls another. The factory
 * classes alongside feed each method's output into the next, so provideRetrofit needs the client
 * from provideOkHttpClient, which in turn needs the interceptors and the cache.
 */
package app.di.factory;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.jetbrains.annotations.NotNull;

import app.device.ConfigManager;
import app.charge.core.SettingManager;
import app.net.log.HeaderInterceptor;
import app.net.log.LoggingInterceptor;
import app.net.log.ProtocolInterceptor;
import app.net.log.TokenInterceptor;
import app.services.RemoteServiceProvider;
import app.services.RemoteServiceProviderImpl;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

public final class NetworkModule {

  /**
   * OK Http Client Timeouts.
   */
  private final long timeoutMillis = 30000;

  @NotNull
  public final String getBaseUrl(@NotNull ConfigManager configManager) {
    return configManager.getBaseUrl();
  }

  @NotNull
  public final Interceptor provideDefaultInterceptor() {
    return new LoggingInterceptor();
  }

  @NotNull
  public final Cache provideCache(@NotNull Context ctx) {
    // The cache lives in a subdirectory of the app cache dir; 10 * 1024 * 1024 gives a
    // 10,485,760-byte (10 MiB) limit, beyond which OkHttp evicts entries.
    final File file = new File(ctx.getCacheDir(), "http-cache");
    return new Cache(file, 10 * 1024 * 1024);
  }

  // Coroutine call adapter factory
  @NotNull
  public final CoroutineCallAdapterFactory provideCoroutineCallAdapterFactory() {
    return CoroutineCallAdapterFactory.create();
  }

  @NotNull
  public final RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
    final RxJava2CallAdapterFactory create = RxJava2CallAdapterFactory.create();
    return create;
  }

  @NotNull
  public final GsonConverterFactory provideGsonConverterFactory() {
    final GsonConverterFactory create = GsonConverterFactory.create(new GsonBuilder().setLenient().create());
    return create;
  }

  @NotNull
  public final Interceptor provideHttpLoggingInterceptor() {
    final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    // BASIC logs only request lines and response codes, never headers or bodies.
    httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
    return httpLoggingInterceptor;
  }

  @NotNull
  public final OkHttpClient provideOkHttpClient(@NotNull Interceptor loggingInterceptor, @NotNull Interceptor bodyLoggingInterceptor, @NotNull Interceptor requestInterceptor, @NotNull Interceptor responseInterceptor, @NotNull ConfigManager configManager, @NotNull Cache cache) {
    // OkHttp runs application interceptors in the order added, so requestInterceptor sees each
    // request first, then responseInterceptor, bodyLoggingInterceptor and ProtocolInterceptor; the
    // 30000 ms value gives 30 seconds each for connect, write and read.
    final OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(requestInterceptor).addInterceptor(responseInterceptor).addInterceptor(bodyLoggingInterceptor).connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS).writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS).readTimeout(timeoutMillis, TimeUnit.MILLISECONDS).addInterceptor(new ProtocolInterceptor());
    // Only HTTP/1.1 is used; the logging interceptor is added last.
    final List<Protocol> singletonList = Collections.singletonList(Protocol.HTTP_1_1);
    final OkHttpClient.Builder cache2 = builder.protocols(singletonList).cache(cache);
    // Because it runs after every other interceptor, it logs the request as the earlier
    // interceptors changed it.
    cache2.addInterceptor(loggingInterceptor);
    return cache2.build();
  }

  @NotNull
  public final RemoteServiceProvider provideApiService(@NotNull Retrofit retrofit) {
    return new RemoteServiceProviderImpl(retrofit);
  }

  @NotNull
  public final Interceptor provideSettingInterceptor(@NotNull SettingManager settingManager, @NotNull ConfigManager configManager) {
    return new HeaderInterceptor(settingManager, configManager);
  }

  @NotNull
  public final Interceptor provideAuthInterceptor(@NotNull SettingManager settingManager) {
    return new TokenInterceptor(settingManager);
  }

  @NotNull
  public final Retrofit provideRetrofit(@NotNull String baseUrl, @NotNull GsonConverterFactory gsonConverterFactory, @NotNull RxJava2CallAdapterFactory rxJava2CallAdapterFactory, @NotNull CoroutineCallAdapterFactory coroutineCallAdapterFactory, @NotNull OkHttpClient okHttpClient) {
    // Retrofit asks call adapter factories in the order added, so a return type both could handle
    // goes to the coroutine adapter, not the RxJava2 one.
    final Retrofit build = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(coroutineCallAdapterFactory).addCallAdapterFactory(rxJava2CallAdapterFactory).build();
    return build;
  }
}
