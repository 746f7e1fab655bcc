package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;

import p.b.f.d.purchase.PrilaBexRepository;

import dagger.internal.Preconditions;

/**
 * Wraps createTariffService. The product is a new TariffServiceImpl, typed as PrilaBexRepository, on
 * every get.
 */
public final class TariffServiceFactory
        implements Provider {
    public TariffServiceFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }

    public static TariffServiceFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new TariffServiceFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get; the remote service must already be resolved.
     */
    public static PrilaBexRepository provideTariffService(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        PrilaBexRepository tariffRepository = serviceModule.createTariffService(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(tariffRepository);
        return tariffRepository;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;


    @Override
    public PrilaBexRepository get() {
        return provideTariffService(this.module, this.remoteServiceProvider.get());
    }
}
