/*
 * Supplies the Kotlin coroutine CallAdapterFactory that provideRetrofit registers ahead of the
 * RxJava2 one; it needs only the NetworkModule, so get() takes no other providers.
 */
package app.di.factory;

import javax.inject.Provider;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

public final class CoroutineAdapterFactoryFactory implements Provider {
  private final NetworkModule module;

  public CoroutineAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  public static CoroutineAdapterFactoryFactory create(NetworkModule module) {
    return new CoroutineAdapterFactoryFactory(module);
  }

  /**
   * Each call asks the module again, and a null return raises NullPointerException.
   */
  public static CoroutineCallAdapterFactory proxyProvide(NetworkModule instance) {
    CoroutineCallAdapterFactory factory = instance.provideCoroutineCallAdapterFactory();
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public CoroutineCallAdapterFactory get() {
    return proxyProvide(module);
  }
}
