package app.injection.insurance;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.factory.PackageListModule;
import app.insurance.factory.PackageListModule_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.insurance.repository.InsuranceRepository;
import app.injection.component.RepositoryComponent;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePackageListFragmentInjector;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePackageListFragment;

import javax.inject.Provider;

/**
 * Supplies the package list fragment's dependencies. One view-model factory is kept per component
 * instance.
 */
public final class PackageListComponent implements PackageListInjector {
    private Provider<InsuranceRepository> insuranceRepositoryProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final RepositoryComponent appComponent;

    private PackageListComponent(PackageListModule factoryModule, RepositoryComponent appComponent) {
        this.appComponent = appComponent;
        initialize(factoryModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The repository provider is assigned inside the call, so the field is set before the memoized
     * factory captures it.
     */
    private void initialize(PackageListModule factoryModule, RepositoryComponent appComponent) {
        viewModelFactoryProvider = DoubleCheck.provider(PackageListModule_Factory.create(factoryModule,
                insuranceRepositoryProvider = new InsuranceRepositoryProvider(appComponent)));
    }

    /**
     * The factory is injected before the dialog shower. A null shower throws NullPointerException
     * after the factory is already set.
     */
    private InsurancePackageListFragment injectInsurancePackageListFragment(InsurancePackageListFragment fragment) {
        InsurancePackageListFragmentInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        InsurancePackageListFragmentInjector.injectDialogShower(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getDialogShower()));
        return fragment;
    }

    @Override
    public void inject(InsurancePackageListFragment fragment) {
        injectInsurancePackageListFragment(fragment);
    }

    /**
     * Queries the RepositoryComponent on every get(), so a null result fails then, not at build.
     */
    private static class InsuranceRepositoryProvider implements Provider<InsuranceRepository> {

        private final RepositoryComponent appComponent;

        InsuranceRepositoryProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public InsuranceRepository get() {
            return Preconditions.checkNotNullFromComponent(appComponent.getInsuranceRepository());
        }
    }

    public static final class Builder {
        private PackageListModule factoryModule;
        private RepositoryComponent appComponent;

        private Builder() {}

        /**
         * The factory module always defaults, because no setter exists. A missing appComponent
         * throws IllegalStateException.
         */
        public PackageListInjector build() {
            if (factoryModule == null) {
                factoryModule = new PackageListModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new PackageListComponent(factoryModule, appComponent);
        }

        public Builder appComponent(RepositoryComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
