package app.di.factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Supplies the LoggingInterceptor; each get() returns a new one because provideDefaultInterceptor
 * constructs it per call.
 */
public final class InterceptorFactory implements Provider {
  private final NetworkModule module;

  public InterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static InterceptorFactory create(NetworkModule module) {
    return new InterceptorFactory(module);
  }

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
