package app.di.factory;

import javax.inject.Provider;

import app.remote.transfer.TransferRepositoryBase;
import app.services.RemoteServiceProvider;

import dagger.internal.Preconditions;

/**
 * Wraps ServiceModule.createTransferRepository. The product is a new TransferRepository, typed as
 * TransferRepositoryBase, on every get.
 */
public final class TransferRepositoryFactory
        implements Provider {
    public TransferRepositoryFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }

    public static TransferRepositoryFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new TransferRepositoryFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get. It needs only an already resolved RemoteServiceProvider.
     */
    public static TransferRepositoryBase provideTransferRepository(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        TransferRepositoryBase transferRepositoryBase = serviceModule.createTransferRepository(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(transferRepositoryBase);
        return transferRepositoryBase;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;


    @Override
    public TransferRepositoryBase get() {
        return provideTransferRepository(this.module, this.remoteServiceProvider.get());
    }
}
