package app.injection.insurance;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.factory.InsurerListModule;
import app.insurance.factory.InsurerListModule_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.insurance.repository.InsuranceRepository;
import app.injection.component.RepositoryComponent;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurerListFragment;
import ir.co.lanraro.cyvaria.insurance.fragment.StatusSetters;

import javax.inject.Provider;

/**
 * Supplies the insurer list fragment's dependencies. One view-model factory is kept per component
 * instance.
 */
public final class InsurerListComponent implements InsurerListInjector {
    private Provider<InsuranceRepository> insuranceRepositoryProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final RepositoryComponent appComponent;

    private InsurerListComponent(InsurerListModule factoryModule, RepositoryComponent appComponent) {
        this.appComponent = appComponent;
        initialize(factoryModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The repository provider is assigned inside the call, so it is set before the memoized
     * factory captures it.
     */
    private void initialize(InsurerListModule factoryModule, RepositoryComponent appComponent) {
        viewModelFactoryProvider = DoubleCheck.provider(InsurerListModule_Factory.create(factoryModule,
                insuranceRepositoryProvider = new InsuranceRepositoryProvider(appComponent)));
    }

    /**
     * The factory is injected first. A null dialog shower then throws NullPointerException with
     * only the factory set.
     */
    private InsurerListFragment injectInsurerListFragment(InsurerListFragment fragment) {
        StatusSetters.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        StatusSetters.injectDialogShower(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getDialogShower()));
        return fragment;
    }

    @Override
    public void inject(InsurerListFragment fragment) {
        injectInsurerListFragment(fragment);
    }

    /**
     * Asks the RepositoryComponent on each get() and throws NullPointerException on a null result.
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
        private InsurerListModule factoryModule;
        private RepositoryComponent appComponent;

        private Builder() {}

        /**
         * The factory module always defaults, because no setter exists. A missing appComponent
         * throws IllegalStateException.
         */
        public InsurerListInjector build() {
            if (factoryModule == null) {
                factoryModule = new InsurerListModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new InsurerListComponent(factoryModule, appComponent);
        }

        public Builder appComponent(RepositoryComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
