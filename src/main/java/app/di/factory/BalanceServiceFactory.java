package app.di.factory;

import javax.inject.Provider;

import app.remote.transfer.TransferRepositoryBase;
import app.services.RemoteServiceProvider;

import dagger.internal.Preconditions;

/**
 * Wraps ServiceModule.createBalanceService. The product is a new TransferRepository, typed as
 * TransferRepositoryBase, on every get.
 */
public final class BalanceServiceFactory
        implements Provider {
    public BalanceServiceFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }

    public static BalanceServiceFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new BalanceServiceFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get. It needs only an already resolved RemoteServiceProvider.
     */
    public static TransferRepositoryBase provideBalanceService(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        TransferRepositoryBase transferRepositoryBase = serviceModule.createBalanceService(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(transferRepositoryBase);
        return transferRepositoryBase;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;


    @Override
    public TransferRepositoryBase get() {
        return provideBalanceService(this.module, this.remoteServiceProvider.get());
    }
}
