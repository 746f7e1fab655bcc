/*
 * Supplies the OkHttpClient by pulling four interceptors, a ConfigManager and a Cache from their
 * providers and passing them by position to NetworkModule.provideOkHttpClient. The numbering of
 * the interceptor providers decides each one's role. The first becomes the logging interceptor
 * added last and the second the body logger. The third and fourth become the request and response
 * interceptors added first.
 */
package app.di.factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.device.ConfigManager;

public final class OkHttpClientFactory implements Provider {
  private final NetworkModule module;

  /**
   * Becomes loggingInterceptor; swapping providers between these four fields changes the order in
   * which OkHttp runs the interceptors.
   */
  private final Provider<Interceptor> interceptor1Provider;

  private final Provider<Interceptor> interceptor2Provider;

  private final Provider<Interceptor> interceptor3Provider;

  private final Provider<Interceptor> interceptor4Provider;

  private final Provider<ConfigManager> configProvider;

  private final Provider<Cache> cacheProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Interceptor> interceptor1Provider,
      Provider<Interceptor> interceptor2Provider, Provider<Interceptor> interceptor3Provider,
      Provider<Interceptor> interceptor4Provider, Provider<ConfigManager> configProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.interceptor1Provider = interceptor1Provider;
    this.interceptor2Provider = interceptor2Provider;
    this.interceptor3Provider = interceptor3Provider;
    this.interceptor4Provider = interceptor4Provider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptor1Provider, Provider<Interceptor> interceptor2Provider,
      Provider<Interceptor> interceptor3Provider, Provider<Interceptor> interceptor4Provider,
      Provider<ConfigManager> configProvider, Provider<Cache> cacheProvider) {
    return new OkHttpClientFactory(module, interceptor1Provider, interceptor2Provider, interceptor3Provider, interceptor4Provider, configProvider, cacheProvider);
  }

  /**
   * The parameter names match provideOkHttpClient, and a null client raises NullPointerException.
   */
  public static OkHttpClient proxyProvide(NetworkModule instance, Interceptor loggingInterceptor,
      Interceptor bodyLoggingInterceptor, Interceptor requestInterceptor,
      Interceptor responseInterceptor, ConfigManager configManager, Cache cache) {
    OkHttpClient client = instance.provideOkHttpClient(loggingInterceptor, bodyLoggingInterceptor, requestInterceptor, responseInterceptor, configManager, cache);
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    // Each get() calls all six dependency providers again, in parameter order, and builds a new
    // client.
    return proxyProvide(module, interceptor1Provider.get(), interceptor2Provider.get(), interceptor3Provider.get(), interceptor4Provider.get(), configProvider.get(), cacheProvider.get());
  }
}
