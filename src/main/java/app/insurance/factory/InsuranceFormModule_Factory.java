package app.insurance.factory;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.insurance.repository.InsuranceRepository;

/**
 * Provider for InsuranceFormModule's factory. The repository is resolved only when get()
 * runs, not when this provider is built.
 */
public final class InsuranceFormModule_Factory implements Provider<ViewModelProvider.Factory> {
    private final InsuranceFormModule module;

    private final Provider<InsuranceRepository> repositoryProvider;

    public InsuranceFormModule_Factory(InsuranceFormModule module,
            Provider<InsuranceRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Each call asks repositoryProvider again and builds a fresh factory. Nothing here is
        // cached, so any reuse has to come from the providers that are passed in.
        return proxyProvideViewModelFactory(module, repositoryProvider.get());
    }

    /**
     * Same as the constructor. Both arguments are stored as given, with no check here.
     */
    public static InsuranceFormModule_Factory create(InsuranceFormModule module, Provider<InsuranceRepository> repositoryProvider) {
        return new InsuranceFormModule_Factory(module, repositoryProvider);
    }

    /**
     * Static path into the module method for callers without a Provider. instance must be
     * non-null.
     */
    public static ViewModelProvider.Factory proxyProvideViewModelFactory(InsuranceFormModule instance,
            InsuranceRepository insuranceRepository) {
        ViewModelProvider.Factory factory = instance.provideViewModelFactory(insuranceRepository);
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
