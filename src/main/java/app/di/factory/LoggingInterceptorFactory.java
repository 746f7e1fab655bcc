/*
 * Hands out the module's HttpLoggingInterceptor through get(), which delegates to the static
 * proxyProvide so code holding a NetworkModule can get the same result without a factory.
 */
package app.di.factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Supplies the BASIC-level HttpLoggingInterceptor that provideOkHttpClient takes as
 * loggingInterceptor and adds last.
 */
public final class LoggingInterceptorFactory implements Provider {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  /**
   * A new interceptor is made on each call; a null from the module throws NullPointerException.
   */
  public static Interceptor proxyProvide(NetworkModule instance) {
    Interceptor interceptor = instance.provideHttpLoggingInterceptor();
    dagger.internal.Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public Interceptor get() {
    return proxyProvide(module);
  }
}
