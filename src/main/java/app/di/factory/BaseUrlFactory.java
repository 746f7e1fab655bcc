/*
 * Supplies the base URL string for Retrofit by asking the module, which reads it from a
 * ConfigManager fetched anew from its provider on every get() call.
 */
package app.di.factory;

import javax.inject.Provider;

import app.device.ConfigManager;

public final class BaseUrlFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public BaseUrlFactory(NetworkModule module, Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  public static BaseUrlFactory create(NetworkModule module,
      Provider<ConfigManager> configManagerProvider) {
    return new BaseUrlFactory(module, configManagerProvider);
  }

  /**
   * A null URL from the ConfigManager fails here with a NullPointerException, before it can reach
   * Retrofit.Builder.baseUrl.
   */
  public static String proxyProvide(NetworkModule instance, ConfigManager configManager) {
    String baseUrl = instance.getBaseUrl(configManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  @Override
  public String get() {
    return proxyProvide(module, configManagerProvider.get());
  }
}
