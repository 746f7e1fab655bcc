package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;

import app.presentation.usecase.PresentationGetUrlAddress;

import dagger.internal.Preconditions;

/**
 * Wraps createProfileService. The product is a new ProfileServiceImpl, typed as
 * PresentationGetUrlAddress, on each get.
 */
public final class ProfileServiceFactory
        implements Provider {

    public static ProfileServiceFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new ProfileServiceFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get, taking an already resolved RemoteServiceProvider.
     */
    public static PresentationGetUrlAddress provideProfileService(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        PresentationGetUrlAddress presentationGetUrlAddress = serviceModule.createProfileService(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(presentationGetUrlAddress);
        return presentationGetUrlAddress;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;

    public ProfileServiceFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }

    @Override
    public PresentationGetUrlAddress get() {
        return provideProfileService(this.module, this.remoteServiceProvider.get());
    }
}
