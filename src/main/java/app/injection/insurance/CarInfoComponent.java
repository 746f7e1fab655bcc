package app.injection.insurance;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.factory.CarInfoModule;
import app.insurance.factory.CarInfoModule_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.insurance.repository.InsuranceRepository;
import app.injection.component.RepositoryComponent;
import ir.co.lanraro.cyvaria.insurance.fragment.CarInfoFragment;
import ir.co.lanraro.cyvaria.insurance.fragment.ListenerSetters;

import javax.inject.Provider;

/**
 * Supplies the car info fragment's dependencies. The view-model factory is created once per
 * component instance and shared by every fragment it injects.
 */
public final class CarInfoComponent implements CarInfoInjector {
    private Provider<InsuranceRepository> insuranceRepositoryProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final RepositoryComponent appComponent;

    private CarInfoComponent(CarInfoModule factoryModule, RepositoryComponent appComponent) {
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
    private void initialize(CarInfoModule factoryModule, RepositoryComponent appComponent) {
        viewModelFactoryProvider = DoubleCheck.provider(CarInfoModule_Factory.create(factoryModule,
                insuranceRepositoryProvider = new InsuranceRepositoryProvider(appComponent)));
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
    public void inject(CarInfoFragment fragment) {
        injectCarInfoFragment(fragment);
    }

    /**
     * Queries the RepositoryComponent on each get() and throws NullPointerException if it returns null.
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
        private CarInfoModule factoryModule;
        private RepositoryComponent appComponent;

        private Builder() {}

        /**
         * The factory module always defaults, because no setter exists. A missing appComponent
         * throws IllegalStateException.
         */
        public CarInfoInjector build() {
            if (factoryModule == null) {
                factoryModule = new CarInfoModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new CarInfoComponent(factoryModule, appComponent);
        }

        public Builder appComponent(RepositoryComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
