package app.injection.insurance;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.factory.InsuranceFactoryModuleOne;
import app.insurance.factory.InsuranceFactoryModuleOne_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.insurance.repository.InsuranceRepository;
import app.injection.component.AppComponent;
import ir.co.lanraro.cyvaria.insurance.fragment.HandlerSetters;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFormFragment;

import javax.inject.Provider;

/**
 * Supplies the insurance form fragment's dependencies. The view-model factory is created once per
 * component instance.
 */
public final class InsuranceFComponent implements InsuranceFInjector {
    private Provider<InsuranceRepository> insuranceRepositoryProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final AppComponent appComponent;

    private InsuranceFComponent(InsuranceFactoryModuleOne factoryModule, AppComponent appComponent) {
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
    private void initialize(InsuranceFactoryModuleOne factoryModule, AppComponent appComponent) {
        viewModelFactoryProvider = DoubleCheck.provider(InsuranceFactoryModuleOne_Factory.create(factoryModule,
                insuranceRepositoryProvider = new ProfileRepoProvider(appComponent)));
    }

    /**
     * A null dialog shower throws NullPointerException before the factory is injected, so the
     * fragment gets neither.
     */
    private InsuranceFormFragment injectInsuranceFormFragment(InsuranceFormFragment fragment) {
        HandlerSetters.injectDialogShower(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getDialogShower()));
        HandlerSetters.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
    private static class ProfileRepoProvider implements Provider<InsuranceRepository> {

        private final AppComponent appComponent;

        ProfileRepoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public InsuranceRepository get() {
            return Preconditions.checkNotNullFromComponent(appComponent.getInsuranceRepository());
        }
    }

    public static final class Builder {
        private InsuranceFactoryModuleOne factoryModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * The factory module always takes its default, because the builder has no setter for it.
         * Without appComponent, build() throws IllegalStateException.
         */
        public InsuranceFInjector build() {
            if (factoryModule == null) {
                factoryModule = new InsuranceFactoryModuleOne();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new InsuranceFComponent(factoryModule, appComponent);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
