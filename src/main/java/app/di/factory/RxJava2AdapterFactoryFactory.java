/*
 * Supplies the RxJava2 CallAdapterFactory that provideRetrofit registers after the coroutine one,
 * so it handles only return types the coroutine adapter declines.
 */
package app.di.factory;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxJava2AdapterFactoryFactory implements Provider {
  private final NetworkModule module;

  public RxJava2AdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  public static RxJava2AdapterFactoryFactory create(NetworkModule module) {
    return new RxJava2AdapterFactoryFactory(module);
  }

  /**
   * Each call makes a new factory from the module; a null one throws NullPointerException.
   */
  public static RxJava2CallAdapterFactory proxyProvide(NetworkModule instance) {
    RxJava2CallAdapterFactory factory = instance.provideRxJava2CallAdapterFactory();
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return proxyProvide(module);
  }
}
