package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;

import app.invite.repository.InviteRepository;

import dagger.internal.Preconditions;

/**
 * Wraps createInviteRepository. The product is a new InviteRepositoryImpl, typed as InviteRepository,
 * on every get.
 */
public final class InviteRepositoryFactory
        implements Provider {
    public static InviteRepositoryFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new InviteRepositoryFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get; the remote service must already be resolved.
     */
    public static InviteRepository provideInviteRepository(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        InviteRepository inviteRepository = serviceModule.createInviteRepository(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(inviteRepository);
        return inviteRepository;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;

    public InviteRepositoryFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }


    @Override
    public InviteRepository get() {
        return provideInviteRepository(this.module, this.remoteServiceProvider.get());
    }
}
