/*
 * Supplies the Gson converter for Retrofit; the module builds it over a lenient Gson, so slightly
 * malformed JSON such as unquoted names is still parsed.
 */
package app.di.factory;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonFactoryFactory implements Provider {
  private final NetworkModule module;

  public GsonFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  public static GsonFactoryFactory create(NetworkModule module) {
    return new GsonFactoryFactory(module);
  }

  /**
   * Each call creates a new converter and a new Gson instance.
   */
  public static GsonConverterFactory proxyProvide(NetworkModule instance) {
    GsonConverterFactory factory = instance.provideGsonConverterFactory();
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public GsonConverterFactory get() {
    return proxyProvide(module);
  }
}
