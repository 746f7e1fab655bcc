package app.injection.insurance;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.factory.InsuranceFormModule;
import app.insurance.factory.InsuranceFormModule_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.insurance.repository.InsuranceRepository;
import app.injection.component.RepositoryComponent;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFormFragmentInjector;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFormFragment;

import javax.inject.Provider;

/**
 * Supplies the insurance form fragment's dependencies. The view-model factory is created once per
 * component instance.
 */
public final class InsuranceFormComponent implements InsuranceFormInjector {
    private Provider<InsuranceRepository> insuranceRepositoryProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final RepositoryComponent appComponent;

    private InsuranceFormComponent(InsuranceFormModule factoryModule, RepositoryComponent appComponent) {
        this.appComponent = appComponent;
        initialize(factoryModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The repository provider is assigned inside the call, so the field is set before the factory
     * captures it. DoubleCheck builds the factory on the first get() and returns that instance
     * afterwards.
     */
    private void initialize(InsuranceFormModule factoryModule, RepositoryComponent appComponent) {
        viewModelFactoryProvider = DoubleCheck.provider(InsuranceFormModule_Factory.create(factoryModule,
                insuranceRepositoryProvider = new InsuranceRepositoryProvider(appComponent)));
    }

    /**
     * A null dialog shower throws NullPointerException before the factory is injected, so the
     * fragment gets neither.
     */
    private InsuranceFormFragment injectInsuranceFormFragment(InsuranceFormFragment fragment) {
        InsuranceFormFragmentInjector.injectDialogShower(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getDialogShower()));
        InsuranceFormFragmentInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
    }

    @Override
    public void injectForm(InsuranceFormFragment fragment) {
        injectInsuranceFormFragment(fragment);
    }

    /**
     * Looks the repository up on every get(). A null result fails at that call, not when the
     * component is built.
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
        private InsuranceFormModule factoryModule;
        private RepositoryComponent appComponent;

        private Builder() {}

        /**
         * The factory module always takes its default, because the builder has no setter for it.
         * Without appComponent, build() throws IllegalStateException.
         */
        public InsuranceFormInjector build() {
            if (factoryModule == null) {
                factoryModule = new InsuranceFormModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new InsuranceFormComponent(factoryModule, appComponent);
        }

        public Builder appComponent(RepositoryComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
