/*
 * Supplies an interceptor from NetworkModule.provideDefaultInterceptor, which returns a new app
 * LoggingInterceptor on every call, since neither class keeps an instance.
 */
package app.di.factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class DefaultInterceptorFactory implements Provider {
  private final NetworkModule module;

  public DefaultInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static DefaultInterceptorFactory create(NetworkModule module) {
    return new DefaultInterceptorFactory(module);
  }

  /**
   * Preconditions turns a null interceptor into an immediate NullPointerException.
   */
  public static Interceptor proxyProvide(NetworkModule instance) {
    Interceptor interceptor = instance.provideDefaultInterceptor();
    dagger.internal.Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public Interceptor get() {
    return proxyProvide(module);
  }
}
