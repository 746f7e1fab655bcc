package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;

import app.presentation.usecase.PresentationGetUrlAddress;

import dagger.internal.Preconditions;

/**
 * Wraps createPresentationGetUrlAddress. The product is a new PresentationGetUrlAddressImpl, typed as
 * PresentationGetUrlAddress, on each get.
 */
public final class PresentationGetUrlAddressFactory
        implements Provider {

    public static PresentationGetUrlAddressFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new PresentationGetUrlAddressFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get, taking an already resolved RemoteServiceProvider.
     */
    public static PresentationGetUrlAddress providePresentationGetUrlAddress(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        PresentationGetUrlAddress presentationGetUrlAddress = serviceModule.createPresentationGetUrlAddress(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(presentationGetUrlAddress);
        return presentationGetUrlAddress;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;

    public PresentationGetUrlAddressFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }

    @Override
    public PresentationGetUrlAddress get() {
        return providePresentationGetUrlAddress(this.module, this.remoteServiceProvider.get());
    }
}
