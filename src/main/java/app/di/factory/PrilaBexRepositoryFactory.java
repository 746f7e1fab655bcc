package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;

import p.b.f.d.purchase.PrilaBexRepository;

import dagger.internal.Preconditions;

/**
 * Wraps createPrilaBexRepository. The product is a new PrilaBexRepositoryImpl, typed as PrilaBexRepository, on
 * every get.
 */
public final class PrilaBexRepositoryFactory
        implements Provider {
    public PrilaBexRepositoryFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }

    public static PrilaBexRepositoryFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new PrilaBexRepositoryFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get; the remote service must already be resolved.
     */
    public static PrilaBexRepository providePrilaBexRepository(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        PrilaBexRepository prilaBexRepository = serviceModule.createPrilaBexRepository(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(prilaBexRepository);
        return prilaBexRepository;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;


    @Override
    public PrilaBexRepository get() {
        return providePrilaBexRepository(this.module, this.remoteServiceProvider.get());
    }
}
