package app.di.factory;

import javax.inject.Provider;

import app.device.ConfigManager;
import app.services.RemoteServiceProvider;

import app.payment.purchase.ChargeService;

import dagger.internal.Preconditions;

/**
 * Wraps createChargeService. Each get builds a new ChargeServiceImpl from freshly fetched remote
 * service and config.
 */
public final class ChargeServiceFactory
        implements Provider {
    public static ChargeServiceFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<ConfigManager> provider2) {
        return new ChargeServiceFactory(serviceModule, provider, provider2);
    }

    public static ChargeService provideChargeService(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider, ConfigManager configManager) {
        ChargeService chargeService = serviceModule.createChargeService(remoteServiceProvider, configManager);
        Preconditions.checkNotNullFromProvides(chargeService);
        return chargeService;
    }
    private final ServiceModule module;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;

    /**
     * Positional: the remote service provider comes first and the config provider second, in both
     * create and here.
     */
    public ChargeServiceFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<ConfigManager> provider2) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
        this.configManagerProvider = provider2;
    }


    @Override
    public ChargeService get() {
        return provideChargeService(this.module, this.remoteServiceProvider.get(), this.configManagerProvider.get());
    }
}
