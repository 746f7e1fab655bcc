package app.injection.insurance;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.factory.InsuranceServiceFactoryModule;
import app.insurance.factory.InsuranceServiceFactoryModule_Factory;
import app.insurance.factory.InsuranceServiceModule;
import app.insurance.factory.InsuranceServiceModule_Factory;
import app.insurance.factory.ModuleMarker;
import app.calendar.validation.ValidationBase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.insurance.repository.InsuranceRepository;
import app.injection.component.RepositoryComponent;
import ir.co.lanraro.cyvaria.insurance.fragment.FactorySetters;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFilesViewModelFactory;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFlowFragment;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePaymentFragment;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceUploadFragment;
import ir.co.lanraro.cyvaria.insurance.fragment.PaymentSetters;
import ir.co.lanraro.cyvaria.insurance.fragment.ViewModelSetters;
import ir.co.lanraro.cyvaria.insurance.viewmodel.PaymentViewModelImpl;
import app.payment.chain.InsurancePaymentChain;
import app.payment.factory.PaymentPurchaseModule;

import javax.inject.Provider;

/**
 * Supplies the insurance flow fragment's dependencies and creates child injectors for the payment
 * and upload fragments. The children are inner classes, so they share this instance's
 * appComponent, purchase module and repository provider.
 */
public final class InsuranceFlowComponent implements InsuranceFlowInjector {
    private Provider<ValidationBase> validationBaseProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private Provider<InsuranceRepository> insuranceRepositoryProvider;
    private final RepositoryComponent appComponent;
    private final PaymentPurchaseModule paymentPurchaseModule;

    private InsuranceFlowComponent(InsuranceServiceFactoryModule factoryModule,
                             PaymentPurchaseModule paymentPurchaseModule,
                             RepositoryComponent appComponent) {
        this.appComponent = appComponent;
        this.paymentPurchaseModule = paymentPurchaseModule;
        initialize(factoryModule, paymentPurchaseModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * validationBaseProvider is assigned inside the call, so it exists before the factory captures
     * it. insuranceRepositoryProvider must be set here, during construction, because every upload
     * child created later reads it.
     */
    private void initialize(InsuranceServiceFactoryModule factoryModule,
                            PaymentPurchaseModule paymentPurchaseModule,
                            RepositoryComponent appComponent) {
        viewModelFactoryProvider = DoubleCheck.provider(InsuranceServiceFactoryModule_Factory.create(factoryModule,
                validationBaseProvider = new ValidationBaseProvider(appComponent)));
        insuranceRepositoryProvider = new InsuranceRepositoryProvider(appComponent);
    }

    private InsuranceFlowFragment injectInsuranceFlowFragment(InsuranceFlowFragment fragment) {
        FactorySetters.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        FactorySetters.injectDialogShower(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getDialogShower()));
        return fragment;
    }

    @Override
    public void injectFlow(InsuranceFlowFragment fragment) {
        injectInsuranceFlowFragment(fragment);
    }

    /**
     * Null throws NullPointerException. Each call returns a new child, so two children share only
     * what comes from this component.
     */
    @Override
    public InsurancePaymentInjector insurancePaymentInjector(ModuleMarker module) {
        Preconditions.checkNotNull(module);
        return new InsurancePaymentComponentImpl(module);
    }

    /**
     * Null throws NullPointerException. Each call creates a new child with its own memoized files
     * factory.
     */
    @Override
    public InsuranceUploadInjector insuranceUploadInjector(InsuranceServiceModule module) {
        Preconditions.checkNotNull(module);
        return new InsuranceUploadComponentImpl(module);
    }

    /**
     * Nothing in this child is memoized. Each injection builds a new payment chain, handler and
     * view-model factory.
     */
    private final class InsurancePaymentComponentImpl implements InsurancePaymentInjector {
        private InsurancePaymentComponentImpl(ModuleMarker module) {}

        /**
         * Every getter is called again for each chain. Any null result throws NullPointerException
         * before the chain is built.
         */
        private InsurancePaymentChain insurancePaymentChain() {
            return new InsurancePaymentChain(paymentPurchaseModule.createChainOfResponsibilityFactory(
                    Preconditions.checkNotNullFromComponent(appComponent.getSettingManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.getConfigManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.getErrorMessageHelper()),
                    Preconditions.checkNotNullFromComponent(appComponent.getPhoneNumberService()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAmountRangeRule()),
                    Preconditions.checkNotNullFromComponent(appComponent.getCardRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getPanPayRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getWalletPayRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getNotificationService()),
                    Preconditions.checkNotNullFromComponent(appComponent.getWalletChargeRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getJsonConverter()),
                    Preconditions.checkNotNullFromComponent(appComponent.getPrilaBexPayRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getBillPayRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getWalletUseCase()),
                    Preconditions.checkNotNullFromComponent(appComponent.getInsuranceRepository())));
        }

        /**
         * The factory, and with it the payment chain, is built before the dialog shower is
         * checked. A failing chain dependency therefore throws before the fragment receives
         * anything.
         */
        private InsurancePaymentFragment injectInsurancePaymentFragment(InsurancePaymentFragment fragment) {
            PaymentSetters.injectViewModelFactory(fragment, paymentViewModelFactory());
            PaymentSetters.injectDialogShower(fragment,
                    Preconditions.checkNotNullFromComponent(appComponent.getDialogShower()));
            return fragment;
        }

        /**
         * The repository is fetched again here, separately from the one passed into the payment
         * chain.
         */
        private PaymentViewModelImpl.Factory paymentViewModelFactory() {
            return new PaymentViewModelImpl.Factory(insurancePaymentChain(),
                    Preconditions.checkNotNullFromComponent(appComponent.getInsuranceRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getUssdSender()));
        }

        @Override
        public void inject(InsurancePaymentFragment fragment) {
            injectInsurancePaymentFragment(fragment);
        }
    }

    /**
     * The files factory is memoized per child. Fragments injected through one child share it,
     * while a second insuranceUploadInjector call yields a new one.
     */
    private final class InsuranceUploadComponentImpl implements InsuranceUploadInjector {
        private Provider<InsuranceFilesViewModelFactory> filesViewModelFactoryProvider;

        private InsuranceUploadComponentImpl(InsuranceServiceModule module) {
            initialize(module);
        }

        /**
         * Reads the parent's repository provider, which the parent's constructor has already
         * assigned.
         */
        private void initialize(InsuranceServiceModule module) {
            filesViewModelFactoryProvider = DoubleCheck.provider(InsuranceServiceModule_Factory.create(module,
                    insuranceRepositoryProvider));
        }

        private InsuranceUploadFragment injectInsuranceUploadFragment(InsuranceUploadFragment fragment) {
            ViewModelSetters.injectViewModelFactory(fragment, filesViewModelFactoryProvider.get());
            ViewModelSetters.injectDialogShower(fragment,
                    Preconditions.checkNotNullFromComponent(appComponent.getDialogShower()));
            return fragment;
        }

        @Override
        public void inject(InsuranceUploadFragment fragment) {
            injectInsuranceUploadFragment(fragment);
        }
    }

    /**
     * Looks the repository up on each get(). A null result fails at that call.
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

    /**
     * Looks ValidationBase up on each get(). A null result throws NullPointerException when the
     * factory first needs it.
     */
    private static class ValidationBaseProvider implements Provider<ValidationBase> {

        private final RepositoryComponent appComponent;

        ValidationBaseProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ValidationBase get() {
            return Preconditions.checkNotNullFromComponent(appComponent.getValidationBase());
        }
    }

    public static final class Builder {
        private InsuranceServiceFactoryModule factoryModule;
        private PaymentPurchaseModule engineModule;
        private RepositoryComponent appComponent;

        private Builder() {}

        /**
         * Both modules always take their defaults, because the builder exposes only appComponent.
         * Leaving appComponent unset throws IllegalStateException.
         */
        public InsuranceFlowInjector build() {
            if (factoryModule == null) {
                factoryModule = new InsuranceServiceFactoryModule();
            }
            if (engineModule == null) {
                engineModule = new PaymentPurchaseModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new InsuranceFlowComponent(factoryModule, engineModule, appComponent);
        }

        public Builder appComponent(RepositoryComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
