package app.insurance.factory;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.insurance.repository.InsuranceRepository;

/**
 * Provider for InsurerListModule's factory. The repository is resolved only when get()
 * runs, not at construction.
 */
public final class InsurerListModule_Factory implements Provider<ViewModelProvider.Factory> {
    private final InsurerListModule module;

    private final Provider<InsuranceRepository> repositoryProvider;

    public InsurerListModule_Factory(InsurerListModule module,
            Provider<InsuranceRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Each call asks repositoryProvider again and builds a fresh factory. Nothing here is
        // cached, so any reuse must come from the providers.
        return proxyProvideViewModelFactory(module, repositoryProvider.get());
    }

    /**
     * Same as the constructor. Both arguments are stored as given.
     */
    public static InsurerListModule_Factory create(InsurerListModule module,
            Provider<InsuranceRepository> repositoryProvider) {
        return new InsurerListModule_Factory(module, repositoryProvider);
    }

    /**
     * Static path into the module method for callers without a Provider. instance must be
     * non-null.
     */
    public static ViewModelProvider.Factory proxyProvideViewModelFactory(InsurerListModule instance,
            InsuranceRepository insuranceRepository) {
        ViewModelProvider.Factory factory = instance.provideViewModelFactory(insuranceRepository);
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
