package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;

import app.invite.repository.InviteRepository;

import dagger.internal.Preconditions;

/**
 * Wraps createPackageService. The product is a new PackageServiceImpl, typed as InviteRepository,
 * on every get.
 */
public final class PackageServiceFactory
        implements Provider {
    public static PackageServiceFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new PackageServiceFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get; the remote service must already be resolved.
     */
    public static InviteRepository providePackageService(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        InviteRepository inviteRepository = serviceModule.createPackageService(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(inviteRepository);
        return inviteRepository;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;

    public PackageServiceFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }


    @Override
    public InviteRepository get() {
        return providePackageService(this.module, this.remoteServiceProvider.get());
    }
}
