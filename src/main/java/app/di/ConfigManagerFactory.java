/*
 * Adapts AppModule.provideConfigManager to a Provider: each get first asks the context provider
 * for a Context, then passes it to the module, so every call yields a new DeviceInfo;
 * CoreComponentImpl wraps this factory in DoubleCheck so the graph builds only one.
 */
package app.di;

import android.content.Context;

import app.device.ConfigManager;

import javax.inject.Provider;

public final class ConfigManagerFactory implements Provider<ConfigManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ConfigManagerFactory(AppModule moduleParam, Provider<Context> contextProviderParam) {
    module = moduleParam;
    contextProvider = contextProviderParam;
  }

  public static ConfigManagerFactory create(AppModule moduleParam,
      Provider<Context> contextProviderParam) {
    return new ConfigManagerFactory(moduleParam, contextProviderParam);
  }

  public static ConfigManager provideConfigManager(AppModule instance, Context context) {
    ConfigManager configManager = instance.provideConfigManager(context);
    // Throws NullPointerException if the module returned null, so get never yields null.
    dagger.internal.Preconditions.checkNotNullFromProvides(configManager);
    return configManager;
  }

  @Override
  public ConfigManager get() {
    return provideConfigManager(module, contextProvider.get());
  }
}
