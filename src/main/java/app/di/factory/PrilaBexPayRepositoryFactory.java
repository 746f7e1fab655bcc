package app.di.factory;

import javax.inject.Provider;

import app.device.ConfigManager;
import app.services.RemoteServiceProvider;

import app.payment.purchase.PrilaBexPayRepository;

import dagger.internal.Preconditions;

/**
 * Wraps createPrilaBexPayRepository. Each get builds a new PrilaBexPayRepositoryImpl from freshly fetched remote
 * service and config.
 */
public final class PrilaBexPayRepositoryFactory
        implements Provider {
    public static PrilaBexPayRepositoryFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<ConfigManager> provider2) {
        return new PrilaBexPayRepositoryFactory(serviceModule, provider, provider2);
    }

    public static PrilaBexPayRepository providePrilaBexPayRepository(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider, ConfigManager configManager) {
        PrilaBexPayRepository prilabexPayRepository = serviceModule.createPrilaBexPayRepository(remoteServiceProvider, configManager);
        Preconditions.checkNotNullFromProvides(prilabexPayRepository);
        return prilabexPayRepository;
    }
    private final ServiceModule module;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;

    /**
     * Positional: the remote service provider comes first and the config provider second, in both
     * create and here.
     */
    public PrilaBexPayRepositoryFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<ConfigManager> provider2) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
        this.configManagerProvider = provider2;
    }


    @Override
    public PrilaBexPayRepository get() {
        return providePrilaBexPayRepository(this.module, this.remoteServiceProvider.get(), this.configManagerProvider.get());
    }
}
