/*
 * Wraps InsuranceServiceModule as a javax.inject Provider of InsuranceFilesViewModelFactory. get()
 * fetches an InsuranceRepository from the supplied provider and hands it to the static proxy. The
 * proxy calls provideInsurance and checks the result for null. Nothing is cached, so each get()
 * builds a new factory.
 */
package app.insurance.factory;

import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFilesViewModelFactory;

import javax.inject.Provider;

import app.insurance.repository.InsuranceRepository;

public final class InsuranceServiceModule_Factory implements Provider<InsuranceFilesViewModelFactory> {
    private final InsuranceServiceModule module;

    private final Provider<InsuranceRepository> repositoryProvider;

    public InsuranceServiceModule_Factory(InsuranceServiceModule module,
            Provider<InsuranceRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InsuranceFilesViewModelFactory get() {
        // A repository is requested from its provider on each call rather than held here.
        return proxyProvideInsurance(module, repositoryProvider.get());
    }

    public static InsuranceServiceModule_Factory create(InsuranceServiceModule module, Provider<InsuranceRepository> repositoryProvider) {
        return new InsuranceServiceModule_Factory(module, repositoryProvider);
    }

    public static InsuranceFilesViewModelFactory proxyProvideInsurance(InsuranceServiceModule instance,
            InsuranceRepository insuranceRepository) {
        InsuranceFilesViewModelFactory factory = instance.provideInsurance(insuranceRepository);
        // Stops a null factory at the provision point rather than at its eventual use.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
