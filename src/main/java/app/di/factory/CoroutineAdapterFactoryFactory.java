package app.di.factory;

import javax.inject.Provider;

import m.c.a.a.a.a.a;

/**
 * Supplies the call adapter factory that provideRetrofit registers before the RxJava2 one.
 */
public final class CoroutineAdapterFactoryFactory implements Provider {
  private final NetworkModule module;

  public CoroutineAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  public static CoroutineAdapterFactoryFactory create(NetworkModule module) {
    return new CoroutineAdapterFactoryFactory(module);
  }

  public static a proxyProvide(NetworkModule instance) {
    a factory = instance.provideCoroutineCallAdapterFactory();
    n.a.b.e(factory);
    return factory;
  }

  @Override
  public a get() {
    // Delegates straight to NetworkModule on every call; no instance is kept.
    return proxyProvide(module);
  }
}
