/*
 * Builds the object graph for the two bill fragments. A builder collects two modules and a
 * RepositoryComponent, and the constructor wires all providers once. injectMain and injectPay
 * later fill a fragment's fields. Most providers are thin adapters that call a RepositoryComponent
 * accessor and null-check the result. These adapters feed a payment-handler provider, which feeds
 * two payment-chain providers. The chains and several adapters feed the pay view-model factory,
 * while the main view-model factory takes three adapters. Fragment base fields skip the providers
 * and are read from RepositoryComponent directly at injection time.
 */
package app.bill.di;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.charge.core.ScreenHelper;
import app.charge.core.IconProvider;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.JsonConverter;
import shared.lib.core.util.KeyBoardHelper;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.navigation.ViewNavigationHandler;
import app.ui.base.BaseFragmentInjector;
import app.ui.base.NodeNavigatorFragmentInjector;
import app.payment.chain.BillByPanChain;
import app.payment.chain.BillByWalletChain;
import app.payment.handler.PaymentHandlerFactory;
import app.payment.factory.ChainAssistantFactory;
import app.charge.payment.di.factory.PaymentHandlerFactoryProvider;
import app.payment.factory.InvalidAssistantFactory;
import app.payment.factory.PaymentPurchaseModule;
import app.insurance.repository.InsuranceRepository;
import app.payment.purchase.PrilaBexPayRepository;
import app.payment.purchase.WalletChargeRepository;
import app.payment.purchase.NotificationService;
import app.payment.purchase.PanPayRepository;
import app.payment.purchase.WalletPayRepository;
import app.payment.purchase.BillPayRepository;
import app.wallet.WalletUseCase;
import app.injection.component.RepositoryComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.bill.di2.BillMainFactory;
import app.bill.di2.BillModule;
import app.bill.di2.BillPayFactory;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import org.lanraro.cyvaria.bill.main.BillMainFragment;
import org.lanraro.cyvaria.bill.main.BillMainFragmentInjector;
import org.lanraro.cyvaria.bill.main.BillMainViewModelFactory;
import org.lanraro.cyvaria.bill.pay.BillPayFragment;
import org.lanraro.cyvaria.bill.pay.BillPayInjector;
import org.lanraro.cyvaria.bill.pay.BillPayViewModelFactory;

/**
 * Wires the bill screens. App-wide objects are fetched from RepositoryComponent on each request. Only the
 * two view-model factories are created once per BillComponent and then reused.
 */
public final class BillComponent implements BillInjector {
    /**
     * Wrapped in DoubleCheck, so the first get builds the main view-model factory and every later
     * get on this component returns that same instance. injectMain calls it once per fragment.
     */
    private Provider<BillMainViewModelFactory> billMainProvider;
    /**
     * Uses the same memoizing wrapper as billMainProvider. It is built from the module, the
     * normalizer, both payment chains and five more adapters.
     */
    private Provider<BillPayViewModelFactory> payProvider;
    /**
     * Comes from InvalidAssistantFactory and is not memoized here. It reads serviceProvider, so it
     * must be assigned after that field.
     */
    private Provider<BillByWalletChain> apiBuilderProvider;
    /**
     * Comes from ChainAssistantFactory over serviceProvider. Like apiBuilderProvider, only
     * payProvider reads it.
     */
    private Provider<BillByPanChain> apiProvider;
    /**
     * Built from networkModule and fifteen adapters. This component adds no caching on top of it.
     */
    private Provider<PaymentHandlerFactory> serviceProvider;
    /**
     * Shared by billMainProvider, serviceProvider and payProvider, so all three draw settings
     * through the same adapter.
     */
    private Provider<SettingManager> settingManagerProvider;
    private Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private Provider<EventTracker> eventTrackerProvider;
    private Provider<TextNormalizer> textNormalizerProvider;
    private Provider<UssdSender> ussdSenderProvider;
    private Provider<BankRepository> bankRepositoryProvider;
    private Provider<JsonConverter> jsonConverterProvider;
    private Provider<ConfigManager> configManagerProvider;
    private Provider<CardRepository> cardRepositoryProvider;
    private Provider<AmountRangeRule> amountRangeRuleProvider;
    private Provider<PhoneNumberService> phoneNumberServiceProvider;
    private Provider<PanPayRepository> panPayRepositoryProvider;
    private Provider<BillPayRepository> billPayRepositoryProvider;
    private Provider<WalletPayRepository> walletPayRepositoryProvider;
    /**
     * Adapter over notificationService(), passed only to serviceProvider.
     */
    private Provider<NotificationService> repo3Provider;
    private Provider<WalletChargeRepository> walletChargeRepositoryProvider;
    private Provider<PrilaBexPayRepository> prilabexPayRepositoryProvider;
    private Provider<WalletUseCase> walletUseCaseProvider;
    private Provider<InsuranceRepository> insuranceRepositoryProvider;
    /**
     * Kept so the populate methods can call accessors directly at injection time. Each adapter
     * holds its own reference to this same object.
     */
    private final RepositoryComponent component;

    /**
     * Private, so instances come only from BillComponentBuilder.build. By then build has filled in
     * default modules and rejected a missing appComponent.
     */
    private BillComponent(PaymentPurchaseModule networkModule, BillModule billModule,
                          RepositoryComponent appComponent) {
        // Assigned before initialize runs, although initialize reads only its appComponent
        // parameter, which is the same object.
        component = appComponent;

        initialize(networkModule, billModule, appComponent);
    }

    /**
     * Returns a fresh builder on each call; builders share no state.
     */
    public static BillComponentBuilder builder() {
        return new BillComponentBuilder();
    }

    /**
     * Assigns every provider field in dependency order. A create call receives the field values as
     * they are at that moment, so a provider passed before its field is assigned is captured as
     * null. For example, serviceProvider must be assigned before apiProvider and
     * apiBuilderProvider, and both chains before payProvider.
     */
    private void initialize(PaymentPurchaseModule networkModule, BillModule billModule,
                            RepositoryComponent appComponent) {
        this.settingManagerProvider = new SettingManagerProvider(appComponent);
        this.errorMessageHelperProvider = new ErrorMessageHelperProvider(appComponent);
        this.eventTrackerProvider = new EventTrackerProvider(appComponent);
        // Needs only the three adapters assigned just above, so it can be built before any payment
        // provider exists.
        this.billMainProvider = DoubleCheck.provider(BillMainFactory.create(billModule, settingManagerProvider, errorMessageHelperProvider, eventTrackerProvider));
        this.textNormalizerProvider = new TextNormalizerProvider(appComponent);
        this.configManagerProvider = new ConfigManagerProvider(appComponent);
        this.phoneNumberServiceProvider = new PhoneNumberServiceProvider(appComponent);
        this.amountRangeRuleProvider = new AmountRangeRuleProvider(appComponent);
        this.cardRepositoryProvider = new CardRepositoryProvider(appComponent);
        this.panPayRepositoryProvider = new PanPayRepositoryProvider(appComponent);
        this.walletPayRepositoryProvider = new WalletPayRepositoryProvider(appComponent);
        this.repo3Provider = new RepoProvider3(appComponent);
        this.walletChargeRepositoryProvider = new WalletChargeRepositoryProvider(appComponent);
        this.jsonConverterProvider = new JsonConverterProvider(appComponent);
        this.prilabexPayRepositoryProvider = new PrilaBexPayRepositoryProvider(appComponent);
        this.billPayRepositoryProvider = new BillPayRepositoryProvider(appComponent);
        this.walletUseCaseProvider = new WalletUseCaseProvider(appComponent);
        this.insuranceRepositoryProvider = new InsuranceRepositoryProvider(appComponent);
        // All fifteen providers passed here are assigned above. Moving any of those assignments
        // below this call would hand null to the factory.
        this.serviceProvider = PaymentHandlerFactoryProvider.create(networkModule, settingManagerProvider, configManagerProvider, errorMessageHelperProvider, phoneNumberServiceProvider, amountRangeRuleProvider, cardRepositoryProvider, panPayRepositoryProvider, walletPayRepositoryProvider, repo3Provider, walletChargeRepositoryProvider, jsonConverterProvider, prilabexPayRepositoryProvider, billPayRepositoryProvider, walletUseCaseProvider, insuranceRepositoryProvider);
        // Both chains take the same serviceProvider, so they draw payment handlers from one
        // source.
        this.apiProvider = ChainAssistantFactory.create(networkModule, serviceProvider);
        this.apiBuilderProvider = InvalidAssistantFactory.create(networkModule, serviceProvider);
        // ussdSenderProvider and bankRepositoryProvider feed only payProvider, so they can be
        // assigned this late but not after it.
        this.ussdSenderProvider = new UssdSenderProvider(appComponent);
        this.bankRepositoryProvider = new BankRepositoryProvider(appComponent);
        // Comes last because it consumes both chains and several earlier adapters.
        this.payProvider = DoubleCheck.provider(BillPayFactory.create(billModule, textNormalizerProvider, apiProvider, apiBuilderProvider, errorMessageHelperProvider, settingManagerProvider, ussdSenderProvider, cardRepositoryProvider, bankRepositoryProvider));
    }

    /**
     * Sets the base-fragment fields, then the navigation fields, then the view-model factory. Each
     * RepositoryComponent value is fetched again on every call.
     */
    private BillMainFragment populateMain(BillMainFragment instance) {
        // A null from any accessor makes checkNotNullFromComponent throw NullPointerException.
        // Fields injected before that point stay set on the fragment.
        RevealAnimator tracker = component.getRevealAnimator();
        Preconditions.checkNotNullFromComponent(tracker);
        BaseFragmentInjector.injectAnimationHelper(instance, tracker);
        ScreenHelper preferences = component.getScreenHelper();
        Preconditions.checkNotNullFromComponent(preferences);
        BaseFragmentInjector.injectScreenHelper(instance, preferences);
        DialogShower repository = component.getDialogShower();
        Preconditions.checkNotNullFromComponent(repository);
        BaseFragmentInjector.injectDialogManager(instance, repository);
        SettingManager settings = component.getSettingManager();
        Preconditions.checkNotNullFromComponent(settings);
        BaseFragmentInjector.injectUtilHelper(instance, settings);
        IconProvider resIdMapper = component.getIconProvider();
        Preconditions.checkNotNullFromComponent(resIdMapper);
        // The navigation fields go through NodeNavigatorFragmentInjector. populatePay sets no
        // navigation handler at all.
        NodeNavigatorFragmentInjector.setDrawableResIdMapper(instance, resIdMapper);
        ViewNavigationHandler navigationHandler = component.getViewNavigationHandler();
        Preconditions.checkNotNullFromComponent(navigationHandler);
        NodeNavigatorFragmentInjector.setViewNavigationHandler(instance, navigationHandler);
        // Only this value comes from the component's own memoized provider, so all main fragments
        // injected by this component share one view-model factory.
        BillMainFragmentInjector.injectBillMainViewModelFactory(instance, billMainProvider.get());
        return instance;
    }

    /**
     * Sets the same four base-fragment fields as populateMain, then the view-model factory, icon
     * provider and keyboard helper through BillPayInjector. The factory is injected before the
     * last two fields, so a failure while building it leaves those fields unset.
     */
    private BillPayFragment populatePay(BillPayFragment instance) {
        RevealAnimator tracker = component.getRevealAnimator();
        Preconditions.checkNotNullFromComponent(tracker);
        BaseFragmentInjector.injectAnimationHelper(instance, tracker);
        ScreenHelper preferences = component.getScreenHelper();
        Preconditions.checkNotNullFromComponent(preferences);
        BaseFragmentInjector.injectScreenHelper(instance, preferences);
        DialogShower repository = component.getDialogShower();
        Preconditions.checkNotNullFromComponent(repository);
        BaseFragmentInjector.injectDialogManager(instance, repository);
        SettingManager settings = component.getSettingManager();
        Preconditions.checkNotNullFromComponent(settings);
        BaseFragmentInjector.injectUtilHelper(instance, settings);
        // The first call on this component builds the pay view-model factory; later calls reuse
        // it.
        BillPayInjector.setBillPayViewModelFactory(instance, payProvider.get());
        IconProvider resIdMapper = component.getIconProvider();
        Preconditions.checkNotNullFromComponent(resIdMapper);
        BillPayInjector.setResIdMapper(instance, resIdMapper);
        // The cast runs before the null check. A null passes the cast and is then rejected, while
        // an object of another type throws ClassCastException.
        KeyBoardHelper keyBoardHelper = (KeyBoardHelper) component.getKeyBoardHelper();
        Preconditions.checkNotNullFromComponent(keyBoardHelper);
        BillPayInjector.setKeyBoardHelper(instance, keyBoardHelper);
        return instance;
    }

    /**
     * populatePay's return value is dropped; the fragment passed in is filled in place.
     */
    @Override
    public void injectPay(BillPayFragment fragment) {
        populatePay(fragment);
    }
    /**
     * Same pattern as injectPay: the main fragment is filled in place.
     */
    @Override
    public void injectMain(BillMainFragment fragment) {
        populateMain(fragment);
    }
    /**
     * Each provider below wraps one RepositoryComponent accessor and holds no cache, so whether get
     * returns the same instance each time depends on RepositoryComponent.
     */
    private static class AmountRangeRuleProvider implements Provider<AmountRangeRule> {
        private final RepositoryComponent component;

        AmountRangeRuleProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public AmountRangeRule get() {
            // Read only through serviceProvider. A null result throws NullPointerException before
            // the value reaches the payment handler factory.
            AmountRangeRule rule = component.getAmountRangeRule();
            Preconditions.checkNotNullFromComponent(rule);
            return rule;
        }
    }
    /**
     * Has three consumers: the main view-model factory, serviceProvider and the pay view-model
     * factory.
     */
    private static class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
        private final RepositoryComponent component;

        ErrorMessageHelperProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public ErrorMessageHelper get() {
            ErrorMessageHelper helper = component.getErrorMessageHelper();
            Preconditions.checkNotNullFromComponent(helper);
            return helper;
        }
    }
    /**
     * Feeds payProvider alone.
     */
    private static class BankRepositoryProvider implements Provider<BankRepository> {
        private final RepositoryComponent component;

        BankRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public BankRepository get() {
            BankRepository repository = component.getBankRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }
    private static class UssdSenderProvider implements Provider<UssdSender> {
        private final RepositoryComponent component;

        UssdSenderProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public UssdSender get() {
            UssdSender sender = component.getUssdSender();
            Preconditions.checkNotNullFromComponent(sender);
            return sender;
        }
    }
    /**
     * Feeds billMainProvider alone.
     */
    private static class EventTrackerProvider implements Provider<EventTracker> {
        private final RepositoryComponent component;

        EventTrackerProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public EventTracker get() {
            EventTracker tracker = component.getEventTracker();
            Preconditions.checkNotNullFromComponent(tracker);
            return tracker;
        }
    }
    /**
     * Shared by serviceProvider and payProvider.
     */
    private static class CardRepositoryProvider implements Provider<CardRepository> {
        private final RepositoryComponent component;

        CardRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public CardRepository get() {
            CardRepository repository = component.getCardRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }
    /**
     * Feeds serviceProvider alone, as do ConfigManagerProvider and JsonConverterProvider.
     */
    private static class PhoneNumberServiceProvider implements Provider<PhoneNumberService> {
        private final RepositoryComponent component;

        PhoneNumberServiceProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public PhoneNumberService get() {
            PhoneNumberService service = component.getPhoneNumberService();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class ConfigManagerProvider implements Provider<ConfigManager> {
        private final RepositoryComponent component;

        ConfigManagerProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public ConfigManager get() {
            ConfigManager manager = component.getConfigManager();
            Preconditions.checkNotNullFromComponent(manager);
            return manager;
        }
    }
    /**
     * Feeds serviceProvider alone. The same holds for the wallet, notification, wallet-charge,
     * PrilaBex, bill-pay, wallet use-case and insurance adapters below.
     */
    private static class PanPayRepositoryProvider implements Provider<PanPayRepository> {
        private final RepositoryComponent component;

        PanPayRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public PanPayRepository get() {
            PanPayRepository service = component.getPanPayRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class WalletPayRepositoryProvider implements Provider<WalletPayRepository> {
        private final RepositoryComponent component;

        WalletPayRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public WalletPayRepository get() {
            WalletPayRepository service = component.getWalletPayRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    /**
     * Unlike the other adapters, it calls notificationService() rather than a get-prefixed
     * accessor.
     */
    private static class RepoProvider3 implements Provider<NotificationService> {
        private final RepositoryComponent component;

        RepoProvider3(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public NotificationService get() {
            NotificationService service = component.notificationService();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class WalletChargeRepositoryProvider implements Provider<WalletChargeRepository> {
        private final RepositoryComponent component;

        WalletChargeRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public WalletChargeRepository get() {
            WalletChargeRepository service = component.getWalletChargeRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class PrilaBexPayRepositoryProvider implements Provider<PrilaBexPayRepository> {
        private final RepositoryComponent component;

        PrilaBexPayRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public PrilaBexPayRepository get() {
            PrilaBexPayRepository service = component.getPrilaBexPayRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class BillPayRepositoryProvider implements Provider<BillPayRepository> {
        private final RepositoryComponent component;

        BillPayRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public BillPayRepository get() {
            BillPayRepository service = component.getBillPayRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class WalletUseCaseProvider implements Provider<WalletUseCase> {
        private final RepositoryComponent component;

        WalletUseCaseProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public WalletUseCase get() {
            WalletUseCase useCase = component.getWalletUseCase();
            Preconditions.checkNotNullFromComponent(useCase);
            return useCase;
        }
    }
    private static class InsuranceRepositoryProvider implements Provider<InsuranceRepository> {
        private final RepositoryComponent component;

        InsuranceRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public InsuranceRepository get() {
            InsuranceRepository repository = component.getInsuranceRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }
    /**
     * Passed to both view-model factories and the payment chain, so they all share whatever
     * RepositoryComponent returns for settingManager. The populate methods call that accessor directly.
     */
    private static class SettingManagerProvider implements Provider<SettingManager> {
        private final RepositoryComponent component;

        SettingManagerProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public SettingManager get() {
            SettingManager manager = component.getSettingManager();
            Preconditions.checkNotNullFromComponent(manager);
            return manager;
        }
    }
    /**
     * Assigned early in initialize, yet only payProvider uses it.
     */
    private static class TextNormalizerProvider implements Provider<TextNormalizer> {
        private final RepositoryComponent component;

        TextNormalizerProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public TextNormalizer get() {
            TextNormalizer normalizer = component.getTextNormalizer();
            Preconditions.checkNotNullFromComponent(normalizer);
            return normalizer;
        }
    }
    private static class JsonConverterProvider implements Provider<JsonConverter> {
        private final RepositoryComponent component;

        JsonConverterProvider(RepositoryComponent component) {
            this.component = component;
        }
        @Override
        public JsonConverter get() {
            JsonConverter converter = component.getJsonConverter();
            Preconditions.checkNotNullFromComponent(converter);
            return converter;
        }
    }

    /**
     * Collects the two modules and the RepositoryComponent; only the RepositoryComponent must be
     * supplied.
     */
    public static final class BillComponentBuilder {
        private PaymentPurchaseModule networkModule;

        private BillModule billModule;

        private RepositoryComponent appComponent;

        private BillComponentBuilder() {
        }

        /**
         * Rejects null at once with NullPointerException, so a module can be left unset but never
         * set to null. The other two setters behave the same way.
         */
        public BillComponentBuilder setNetworkModule(PaymentPurchaseModule networkModule) {
            Preconditions.checkNotNull(networkModule);
            this.networkModule = networkModule;
            return this;
        }

        public BillComponentBuilder setAppComponent(RepositoryComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
        public BillComponentBuilder setBillModule(BillModule billModule) {
            Preconditions.checkNotNull(billModule);
            this.billModule = billModule;
            return this;
        }

        /**
         * Replaces unset modules with new default instances and stores them on the builder, so a
         * second build reuses those modules. Each build still returns a new component with its own
         * memoized view-model factories.
         */
        public BillInjector build() {
            if (networkModule == null) {
                this.networkModule = new PaymentPurchaseModule();
            }
            if (billModule == null) {
                this.billModule = new BillModule();
            }
            // Throws IllegalStateException when setAppComponent was never called. This check runs
            // after the default modules are filled in.
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new BillComponent(networkModule, billModule, appComponent);
        }
    }
}
