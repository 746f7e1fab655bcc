/*
 * Supplies the HeaderInterceptor built from a SettingManager and a ConfigManager. get() fetches
 * both from their providers, in that order, and proxyProvide passes them to
 * NetworkModule.provideSettingInterceptor and checks that the result is not null.
 */
package app.di.factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

import app.charge.core.SettingManager;
import app.device.ConfigManager;

public final class SettingInterceptorFactory implements Provider {
  private final NetworkModule module;

  /**
   * Called on every get(), so successive interceptors hold different SettingManager objects if
   * this provider returns new instances.
   */
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ConfigManager> configProvider;

  public SettingInterceptorFactory(NetworkModule module,
      Provider<SettingManager> settingManagerProvider, Provider<ConfigManager> configProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.configProvider = configProvider;
  }

  public static SettingInterceptorFactory create(NetworkModule module,
      Provider<SettingManager> settingManagerProvider, Provider<ConfigManager> configProvider) {
    return new SettingInterceptorFactory(module, settingManagerProvider, configProvider);
  }

  /**
   * Argument order matters: provideSettingInterceptor takes the SettingManager first and the
   * ConfigManager second.
   */
  public static Interceptor proxyProvide(NetworkModule instance, SettingManager settingManager,
      ConfigManager configManager) {
    Interceptor interceptor = instance.provideSettingInterceptor(settingManager, configManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public Interceptor get() {
    return proxyProvide(module, settingManagerProvider.get(), configProvider.get());
  }
}
