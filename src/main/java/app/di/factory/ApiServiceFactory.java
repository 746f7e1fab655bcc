/*
 * Supplies the RemoteServiceProvider that wraps a Retrofit instance. get() pulls a Retrofit from
 * the injected provider and passes it, with the held NetworkModule, to proxyProvide, which calls
 * provideApiService and rejects a null result.
 */
package app.di.factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.services.RemoteServiceProvider;

public final class ApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path that works without a factory instance; Preconditions throws NullPointerException
   * if the module returns null.
   */
  public static RemoteServiceProvider proxyProvide(NetworkModule instance, Retrofit retrofit) {
    RemoteServiceProvider serviceProvider = instance.provideApiService(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(serviceProvider);
    return serviceProvider;
  }

  @Override
  public RemoteServiceProvider get() {
    return proxyProvide(module, retrofitProvider.get());
  }
}
