package app.insurance.factory;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.insurance.repository.InsuranceRepository;

/**
 * Provider for CarInfoModule's factory. The repository is resolved only when get()
 * runs.
 */
public final class CarInfoModule_Factory implements Provider<ViewModelProvider.Factory> {
    private final CarInfoModule module;

    private final Provider<InsuranceRepository> repositoryProvider;

    public CarInfoModule_Factory(CarInfoModule module,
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
    public static CarInfoModule_Factory create(CarInfoModule module, Provider<InsuranceRepository> repositoryProvider) {
        return new CarInfoModule_Factory(module, repositoryProvider);
    }

    /**
     * Static path into the module method for callers without a Provider. instance must be
     * non-null.
     */
    public static ViewModelProvider.Factory proxyProvideViewModelFactory(CarInfoModule instance,
            InsuranceRepository insuranceRepository) {
        ViewModelProvider.Factory factory = instance.provideViewModelFactory(insuranceRepository);
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
