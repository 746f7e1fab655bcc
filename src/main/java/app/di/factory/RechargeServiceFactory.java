package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;

import app.insurance.repository.InsuranceRepository;

import dagger.internal.Preconditions;

/**
 * Wraps createRechargeService. The product is a new RechargeServiceImpl, typed as
 * InsuranceRepository, on every get.
 */
public final class RechargeServiceFactory
        implements Provider {
    public static RechargeServiceFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new RechargeServiceFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get; the remote service must already be resolved.
     */
    public static InsuranceRepository provideRechargeService(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        InsuranceRepository insuranceRepository = serviceModule.createRechargeService(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(insuranceRepository);
        return insuranceRepository;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;

    public RechargeServiceFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }


    @Override
    public InsuranceRepository get() {
        return provideRechargeService(this.module, this.remoteServiceProvider.get());
    }
}
