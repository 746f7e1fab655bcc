package app.bill.di;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.charge.core.ResourceIdProvider;
import app.charge.core.IconProvider;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.JsonConverter;
import shared.lib.core.util.KeyBoardHelper;
import app.charge.core.PhoneNumberRule;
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
import app.injection.component.AppComponent;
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
 * Wires the bill screens. App-wide objects are fetched from AppComponent on each request. Only the
 * two view-model factories are created once per BillComponent and then reused.
 */
public final class BillComponent implements BillInjector {
    private Provider<BillMainViewModelFactory> billMainProvider;
    private Provider<BillPayViewModelFactory> payProvider;
    private Provider<BillByWalletChain> apiBuilderProvider;
    private Provider<BillByPanChain> apiProvider;
    private Provider<PaymentHandlerFactory> serviceProvider;
    private Provider<SettingManager> sessionProvider;
    private Provider<ErrorMessageHelper> configProvider;
    private Provider<EventTracker> networkProvider;
    private Provider<TextNormalizer> userProvider;
    private Provider<UssdSender> helperProvider;
    private Provider<BankRepository> dbProvider;
    private Provider<JsonConverter> walletProvider;
    private Provider<ConfigManager> prefsProvider;
    private Provider<CardRepository> orderDbProvider;
    private Provider<PhoneNumberRule> appInfoProvider;
    private Provider<PhoneNumberService> billPayProvider;
    private Provider<PanPayRepository> repoProvider;
    private Provider<BillPayRepository> repo6Provider;
    private Provider<WalletPayRepository> repo2Provider;
    private Provider<NotificationService> repo3Provider;
    private Provider<WalletChargeRepository> repo4Provider;
    private Provider<PrilaBexPayRepository> repo5Provider;
    private Provider<WalletUseCase> repo7Provider;
    private Provider<InsuranceRepository> repo8Provider;
    /**
     * Read by populateMain and populatePay on every injection, so the values they inject are not
     * cached here.
     */
    private final AppComponent component;

    /**
     * component is assigned before initialize runs, although initialize works from its
     * appComponent parameter rather than this field.
     */
    private BillComponent(PaymentPurchaseModule networkModule, BillModule billModule,
                          AppComponent appComponent) {
        component = appComponent;

        initialize(networkModule, billModule, appComponent);
    }

    /**
     * This is the only way to create a component, because the constructor is private.
     */
    public static BillComponentBuilder builder() {
        return new BillComponentBuilder();
    }

    /**
     * Order matters here. Each create call receives the current field values, so a provider must
     * be assigned before any factory that takes it. A field still null at that point would be
     * passed on as null.
     */
    private void initialize(PaymentPurchaseModule networkModule, BillModule billModule,
                            AppComponent appComponent) {
        this.sessionProvider = new SessionProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        this.networkProvider = new NetworkProvider(appComponent);
        // DoubleCheck keeps the first factory it builds. Every injectMain on this component gets
        // the same BillMainViewModelFactory, and a new component makes a new one.
        this.billMainProvider = DoubleCheck.provider(BillMainFactory.create(billModule, sessionProvider, configProvider, networkProvider));
        this.userProvider = new UserProvider(appComponent);
        this.prefsProvider = new PrefsProvider(appComponent);
        this.billPayProvider = new PayProvider(appComponent);
        this.appInfoProvider = new AppInfoProvider(appComponent);
        this.orderDbProvider = new OrderDbProvider(appComponent);
        this.repoProvider = new RepoProvider(appComponent);
        this.repo2Provider = new RepoProvider2(appComponent);
        this.repo3Provider = new RepoProvider3(appComponent);
        this.repo4Provider = new RepoProvider4(appComponent);
        this.walletProvider = new WalletProvider(appComponent);
        this.repo5Provider = new RepoProvider5(appComponent);
        this.repo6Provider = new RepoProvider6(appComponent);
        this.repo7Provider = new RepoProvider7(appComponent);
        this.repo8Provider = new RepoProvider8(appComponent);
        // This needs all fifteen providers above it assigned first. It is not wrapped in
        // DoubleCheck here.
        this.serviceProvider = PaymentHandlerFactoryProvider.create(networkModule, sessionProvider, prefsProvider, configProvider, billPayProvider, appInfoProvider, orderDbProvider, repoProvider, repo2Provider, repo3Provider, repo4Provider, walletProvider, repo5Provider, repo6Provider, repo7Provider, repo8Provider);
        // apiProvider and apiBuilderProvider share serviceProvider and networkModule, so
        // serviceProvider must exist before either one is created.
        this.apiProvider = ChainAssistantFactory.create(networkModule, serviceProvider);
        this.apiBuilderProvider = InvalidAssistantFactory.create(networkModule, serviceProvider);
        // helperProvider and dbProvider feed only payProvider, so they can be assigned this late
        // but not after it.
        this.helperProvider = new HelperProvider(appComponent);
        this.dbProvider = new DbProvider(appComponent);
        // Cached like billMainProvider, giving one BillPayViewModelFactory per component shared by
        // every injectPay.
        this.payProvider = DoubleCheck.provider(BillPayFactory.create(billModule, userProvider, apiProvider, apiBuilderProvider, configProvider, sessionProvider, helperProvider, orderDbProvider, dbProvider));
    }

    /**
     * Sets the base-fragment fields, then the navigation fields, then the view-model factory. Each
     * AppComponent value is fetched again on every call.
     */
    private BillMainFragment populateMain(BillMainFragment instance) {
        RevealAnimator tracker = component.fragmentTracker();
        Preconditions.checkNotNullFromComponent(tracker);
        BaseFragmentInjector.injectTracker(instance, tracker);
        ResourceIdProvider preferences = component.appPreferences();
        Preconditions.checkNotNullFromComponent(preferences);
        BaseFragmentInjector.injectPreferences(instance, preferences);
        DialogShower repository = component.appRepository();
        Preconditions.checkNotNullFromComponent(repository);
        BaseFragmentInjector.injectRepository(instance, repository);
        SettingManager settings = component.settingManager();
        Preconditions.checkNotNullFromComponent(settings);
        BaseFragmentInjector.injectAppSettings(instance, settings);
        IconProvider resIdMapper = component.drawableResIdMapper();
        Preconditions.checkNotNullFromComponent(resIdMapper);
        NodeNavigatorFragmentInjector.setDrawableResIdMapper(instance, resIdMapper);
        ViewNavigationHandler navigationHandler = component.viewNavigationHandler();
        Preconditions.checkNotNullFromComponent(navigationHandler);
        NodeNavigatorFragmentInjector.setViewNavigationHandler(instance, navigationHandler);
        BillMainFragmentInjector.injectBillMainViewModelFactory(instance, billMainProvider.get());
        return instance;
    }

    /**
     * Like populateMain, but without a ViewNavigationHandler. The res-id mapper goes through
     * BillPayInjector, and a KeyBoardHelper is added.
     */
    private BillPayFragment populatePay(BillPayFragment instance) {
        RevealAnimator tracker = component.fragmentTracker();
        Preconditions.checkNotNullFromComponent(tracker);
        BaseFragmentInjector.injectTracker(instance, tracker);
        ResourceIdProvider preferences = component.appPreferences();
        Preconditions.checkNotNullFromComponent(preferences);
        BaseFragmentInjector.injectPreferences(instance, preferences);
        DialogShower repository = component.appRepository();
        Preconditions.checkNotNullFromComponent(repository);
        BaseFragmentInjector.injectRepository(instance, repository);
        SettingManager settings = component.settingManager();
        Preconditions.checkNotNullFromComponent(settings);
        BaseFragmentInjector.injectAppSettings(instance, settings);
        BillPayInjector.setBillPayViewModelFactory(instance, payProvider.get());
        IconProvider resIdMapper = component.drawableResIdMapper();
        Preconditions.checkNotNullFromComponent(resIdMapper);
        BillPayInjector.setResIdMapper(instance, resIdMapper);
        KeyBoardHelper keyBoardHelper = (KeyBoardHelper) component.keyBoardHelper();
        Preconditions.checkNotNullFromComponent(keyBoardHelper);
        BillPayInjector.setKeyBoardHelper(instance, keyBoardHelper);
        return instance;
    }

    /**
     * The fragment is changed in place. The returned instance is the same object and is dropped.
     */
    @Override
    public void injectPay(BillPayFragment fragment) {
        populatePay(fragment);
    }
    @Override
    public void injectMain(BillMainFragment fragment) {
        populateMain(fragment);
    }
    /**
     * Each provider below wraps one AppComponent accessor and holds no cache, so whether get
     * returns the same instance each time depends on AppComponent.
     */
    private static class AppInfoProvider implements Provider<PhoneNumberRule> {
        private final AppComponent component;

        AppInfoProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public PhoneNumberRule get() {
            PhoneNumberRule rule = component.phoneNumberRule();
            Preconditions.checkNotNullFromComponent(rule);
            return rule;
        }
    }
    private static class ConfigProvider implements Provider<ErrorMessageHelper> {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public ErrorMessageHelper get() {
            ErrorMessageHelper helper = component.errorMessageHelper();
            Preconditions.checkNotNullFromComponent(helper);
            return helper;
        }
    }
    private static class DbProvider implements Provider<BankRepository> {
        private final AppComponent component;

        DbProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public BankRepository get() {
            BankRepository repository = component.bankRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }
    private static class HelperProvider implements Provider<UssdSender> {
        private final AppComponent component;

        HelperProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public UssdSender get() {
            UssdSender sender = component.ussdSender();
            Preconditions.checkNotNullFromComponent(sender);
            return sender;
        }
    }
    private static class NetworkProvider implements Provider<EventTracker> {
        private final AppComponent component;

        NetworkProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public EventTracker get() {
            EventTracker tracker = component.eventTracker();
            Preconditions.checkNotNullFromComponent(tracker);
            return tracker;
        }
    }
    private static class OrderDbProvider implements Provider<CardRepository> {
        private final AppComponent component;

        OrderDbProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public CardRepository get() {
            CardRepository repository = component.cardRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }
    private static class PayProvider implements Provider<PhoneNumberService> {
        private final AppComponent component;

        PayProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public PhoneNumberService get() {
            PhoneNumberService service = component.phoneNumberService();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class PrefsProvider implements Provider<ConfigManager> {
        private final AppComponent component;

        PrefsProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public ConfigManager get() {
            ConfigManager manager = component.configManager();
            Preconditions.checkNotNullFromComponent(manager);
            return manager;
        }
    }
    private static class RepoProvider implements Provider<PanPayRepository> {
        private final AppComponent component;

        RepoProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public PanPayRepository get() {
            PanPayRepository service = component.panPayRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class RepoProvider2 implements Provider<WalletPayRepository> {
        private final AppComponent component;

        RepoProvider2(AppComponent component) {
            this.component = component;
        }
        @Override
        public WalletPayRepository get() {
            WalletPayRepository service = component.walletPayRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class RepoProvider3 implements Provider<NotificationService> {
        private final AppComponent component;

        RepoProvider3(AppComponent component) {
            this.component = component;
        }
        @Override
        public NotificationService get() {
            NotificationService service = component.notificationService();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class RepoProvider4 implements Provider<WalletChargeRepository> {
        private final AppComponent component;

        RepoProvider4(AppComponent component) {
            this.component = component;
        }
        @Override
        public WalletChargeRepository get() {
            WalletChargeRepository service = component.walletChargeRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class RepoProvider5 implements Provider<PrilaBexPayRepository> {
        private final AppComponent component;

        RepoProvider5(AppComponent component) {
            this.component = component;
        }
        @Override
        public PrilaBexPayRepository get() {
            PrilaBexPayRepository service = component.prilabexPayRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class RepoProvider6 implements Provider<BillPayRepository> {
        private final AppComponent component;

        RepoProvider6(AppComponent component) {
            this.component = component;
        }
        @Override
        public BillPayRepository get() {
            BillPayRepository service = component.billPayRepository();
            Preconditions.checkNotNullFromComponent(service);
            return service;
        }
    }
    private static class RepoProvider7 implements Provider<WalletUseCase> {
        private final AppComponent component;

        RepoProvider7(AppComponent component) {
            this.component = component;
        }
        @Override
        public WalletUseCase get() {
            WalletUseCase useCase = component.walletUseCase();
            Preconditions.checkNotNullFromComponent(useCase);
            return useCase;
        }
    }
    private static class RepoProvider8 implements Provider<InsuranceRepository> {
        private final AppComponent component;

        RepoProvider8(AppComponent component) {
            this.component = component;
        }
        @Override
        public InsuranceRepository get() {
            InsuranceRepository repository = component.insuranceRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }
    /**
     * Passed to both view-model factories and the payment chain, so they all share whatever
     * AppComponent returns for settingManager. The populate methods call that accessor directly.
     */
    private static class SessionProvider implements Provider<SettingManager> {
        private final AppComponent component;

        SessionProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public SettingManager get() {
            SettingManager manager = component.settingManager();
            Preconditions.checkNotNullFromComponent(manager);
            return manager;
        }
    }
    private static class UserProvider implements Provider<TextNormalizer> {
        private final AppComponent component;

        UserProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public TextNormalizer get() {
            TextNormalizer normalizer = component.textNormalizer();
            Preconditions.checkNotNullFromComponent(normalizer);
            return normalizer;
        }
    }
    private static class WalletProvider implements Provider<JsonConverter> {
        private final AppComponent component;

        WalletProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public JsonConverter get() {
            JsonConverter converter = component.jsonConverter();
            Preconditions.checkNotNullFromComponent(converter);
            return converter;
        }
    }

    /**
     * Builder for BillComponent. Setters can be called in any order, and a repeated call replaces
     * the earlier value.
     */
    public static final class BillComponentBuilder {
        private PaymentPurchaseModule networkModule;

        private BillModule billModule;

        private AppComponent appComponent;

        private BillComponentBuilder() {
        }

        public BillComponentBuilder setNetworkModule(PaymentPurchaseModule networkModule) {
            Preconditions.checkNotNull(networkModule);
            this.networkModule = networkModule;
            return this;
        }

        public BillComponentBuilder setAppComponent(AppComponent appComponent) {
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
         * Modules left unset get default instances that are written back into the builder, so a
         * later build reuses them. appComponent has no default.
         */
        public BillInjector build() {
            if (networkModule == null) {
                this.networkModule = new PaymentPurchaseModule();
            }
            if (billModule == null) {
                this.billModule = new BillModule();
            }
            // Throws IllegalStateException when appComponent was never set.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build makes a new component with its own cached view-model factories, even when
            // it reuses the same modules.
            return new BillComponent(networkModule, billModule, appComponent);
        }
    }
}
