package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;

import app.insurance.repository.InsuranceRepository;

import dagger.internal.Preconditions;

/**
 * Wraps createInsuranceRepository. The product is a new InsuranceRepositoryImpl, typed as
 * InsuranceRepository, on every get.
 */
public final class InsuranceRepositoryFactory
        implements Provider {
    public static InsuranceRepositoryFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        return new InsuranceRepositoryFactory(serviceModule, provider);
    }

    /**
     * Static path shared with get; the remote service must already be resolved.
     */
    public static InsuranceRepository provideInsuranceRepository(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider) {
        InsuranceRepository insuranceRepository = serviceModule.createInsuranceRepository(remoteServiceProvider);
        Preconditions.checkNotNullFromProvides(insuranceRepository);
        return insuranceRepository;
    }
    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;

    public InsuranceRepositoryFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
    }


    @Override
    public InsuranceRepository get() {
        return provideInsuranceRepository(this.module, this.remoteServiceProvider.get());
    }
}
