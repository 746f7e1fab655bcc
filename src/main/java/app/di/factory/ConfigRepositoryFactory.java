package app.di.factory;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.data.repository.ConfigRepository;
import app.device.ConfigManager;
import app.services.RemoteServiceProvider;

import dagger.internal.Preconditions;

/**
 * Produces the ConfigRepository from createConfigRepository, which builds a new ConfigRepositoryImpl on
 * every call.
 */
public final class ConfigRepositoryFactory
        implements Provider {
    /**
     * Provider order is remote service, settings, then config. This matches create,
     * provideConfigRepository and the module method.
     */
    public ConfigRepositoryFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<SettingManager> provider2, Provider<ConfigManager> provider3) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
        this.settingManagerProvider = provider2;
        this.configManagerProvider = provider3;
    }

    public static ConfigRepositoryFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<SettingManager> provider2, Provider<ConfigManager> provider3) {
        return new ConfigRepositoryFactory(serviceModule, provider, provider2, provider3);
    }

    public static ConfigRepository provideConfigRepository(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider, SettingManager settingManager, ConfigManager configManager) {
        ConfigRepository configRepository = serviceModule.createConfigRepository(remoteServiceProvider, settingManager, configManager);
        Preconditions.checkNotNullFromProvides(configRepository);
        return configRepository;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ConfigManager> configManagerProvider;


    @Override
    public ConfigRepository get() {
        // All three providers are asked again on each get; nothing is kept between calls.
        return provideConfigRepository(this.module, this.remoteServiceProvider.get(), this.settingManagerProvider.get(), this.configManagerProvider.get());
    }
}
