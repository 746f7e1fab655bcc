/*
 * Supplies the OkHttp response Cache. get() fetches a Context and hands it to
 * NetworkModule.provideCache, which places a 10 MiB cache under the app cache directory.
 */
package app.di.factory;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public CacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }

  /**
   * Nothing is kept in this class, so each call builds a new Cache object over the same directory.
   */
  public static Cache proxyProvide(NetworkModule instance, Context ctx) {
    Cache cache = instance.provideCache(ctx);
    dagger.internal.Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }

  @Override
  public Cache get() {
    return proxyProvide(module, contextProvider.get());
  }
}
