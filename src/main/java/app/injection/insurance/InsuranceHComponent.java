package app.injection.insurance;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.factory.InsuranceFactoryModuleTwo;
import app.insurance.factory.InsuranceFactoryModuleTwo_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.insurance.repository.InsuranceRepository;
import app.injection.component.AppComponent;
import ir.co.lanraro.cyvaria.insurance.fragment.CarInfoFragment;
import ir.co.lanraro.cyvaria.insurance.fragment.ListenerSetters;

import javax.inject.Provider;

/**
 * Supplies the car info fragment's dependencies. The view-model factory is created once per
 * component instance and shared by every fragment it injects.
 */
public final class InsuranceHComponent implements InsuranceHInjector {
    private Provider<InsuranceRepository> insuranceRepositoryProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final AppComponent appComponent;

    private InsuranceHComponent(InsuranceFactoryModuleTwo factoryModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(factoryModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The repository provider is assigned inside the call, so the field exists before the factory
     * captures it.
     */
    private void initialize(InsuranceFactoryModuleTwo factoryModule, AppComponent appComponent) {
        viewModelFactoryProvider = DoubleCheck.provider(InsuranceFactoryModuleTwo_Factory.create(factoryModule,
                insuranceRepositoryProvider = new ProfileRepoProvider(appComponent)));
    }

    /**
     * The factory is injected first. A null dialog shower then throws NullPointerException and
     * leaves the fragment with only the factory set.
     */
    private CarInfoFragment injectCarInfoFragment(CarInfoFragment fragment) {
        ListenerSetters.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        ListenerSetters.injectDialogShower(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getDialogShower()));
        return fragment;
    }

    @Override
    public void injectSummary(CarInfoFragment fragment) {
        injectCarInfoFragment(fragment);
    }

    /**
     * Queries the AppComponent on each get() and throws NullPointerException if it returns null.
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
        private InsuranceFactoryModuleTwo factoryModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * The factory module always defaults, because no setter exists. A missing appComponent
         * throws IllegalStateException.
         */
        public InsuranceHInjector build() {
            if (factoryModule == null) {
                factoryModule = new InsuranceFactoryModuleTwo();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new InsuranceHComponent(factoryModule, appComponent);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
