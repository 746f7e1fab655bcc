/*
 * Wires a RepositoryComponent into the nodes, categorized product list and purchase fragments.
 * Builder fills in default modules and requires the component. The private constructor keeps the
 * component and runs initialize, which assigns every provider field, each before its first use:
 * small providers that each read one component getter, then the payment handler factory, eleven
 * payment managers built from it, a router over ten of them, and finally the DoubleCheck-cached
 * view model factories. Each inject method then sets the fragment's base fields from component
 * getters called on the spot, and ends by handing over one cached factory.
 */
package app.di.feature;

import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.navigation.ViewNavigationHandler;
import app.ui.base.BaseFragmentInjector;
import app.ui.base.NodeNavigatorFragmentInjector;
import app.charge.core.AmountFormatter;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.JsonConverter;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import shared.lib.core.util.KeyBoardHelper;
import app.injection.component.RepositoryComponent;
import app.payment.purchase.PrilaBexPayRepository;
import app.payment.purchase.WalletChargeRepository;
import app.payment.purchase.NotificationService;
import app.payment.purchase.PanPayRepository;
import app.payment.purchase.WalletPayRepository;
import app.payment.purchase.BillPayRepository;
import app.insurance.repository.InsuranceRepository;
import app.presentation.usecase.PresentationRepository;
import app.wallet.WalletUseCase;
import app.payment.chain.PaymentManager;
import app.payment.chain.PaymentRouter;
import app.charge.payment.di.factory.PaymentHandlerFactoryProvider;
import app.payment.factory.PaymentPurchaseModule;
import app.charge.payment.di.factory.PaymentRouterProvider;
import app.charge.payment.di.factory.PurchaseProductByExceptionUssdManagerFactory;
import app.charge.payment.di.factory.PurchaseProductByIpgGeneralManagerFactory;
import app.charge.payment.di.factory.PurchaseProductByOfflineUssdManagerFactory;
import app.charge.payment.di.factory.PurchaseProductByPartnerManagerFactory;
import app.charge.payment.di.factory.PurchaseProductByUssdManagerFactory;
import app.charge.payment.di.factory.PurchaseProductByWebApiManagerFactory;
import app.charge.payment.di.factory.PurchaseWalletChargeByExceptionUssdManagerFactory;
import app.charge.payment.di.factory.PurchaseWalletChargeByIpgManagerFactory;
import app.charge.payment.di.factory.PurchaseProductByWalletManagerFactory;
import app.charge.payment.di.factory.PurchaseWalletChargeByUssdManagerFactory;
import app.charge.payment.di.factory.PurchaseWalletChargeByWebApiManagerFactory;
import app.payment.handler.PaymentHandlerFactory;
import app.di.viewmodels.NodesViewModelFactoryProvider;
import app.di.viewmodels.NodesViewModelModule;
import app.di.viewmodels.NodesViewModelProvider;
import app.di.viewmodels.ProductListCategorizedFactoryProvider;
import app.di.viewmodels.ProductListCategorizedModule;
import app.di.viewmodels.PurchaseViewModelModule;
import app.di.viewmodels.PurchaseViewModelProductProvider;
import app.di.viewmodels.PurchaseViewModelRetryFactoryProvider;
import app.di.viewmodels.PurchaseViewModelRetryProvider;
import app.purchase.ui.PurchaseFactoryInjector;
import app.purchase.ui.PurchaseFieldInjector;
import app.purchase.ui.PurchaseFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.cyvaria.libcharge.feature.nodes.NodesFragment;
import ir.cyvaria.libcharge.feature.nodes.NodesFragmentInjector;
import ir.cyvaria.libcharge.feature.nodes.NodesViewModelImpl;
import ir.cyvaria.libcharge.feature.products.ProductListCategorizedFragment;
import ir.cyvaria.libcharge.feature.products.ProductListCategorizedViewModelImpl;
import ir.cyvaria.libcharge.feature.products.ProductListFragmentInjector;
import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModelProductImpl;
import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModelRetryImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;

import javax.inject.Provider;

/**
 * Connects the feature fragments to view model factories built from dependencies the RepositoryComponent
 * supplies. initialize creates every provider once. Only the providers wrapped in DoubleCheck
 * cache their result; the others ask the RepositoryComponent again on every get().
 */
public final class FeatureComponentImpl implements FeatureInjector {
    /**
     * Wallet-charge manager built from the shared payment handler factory; it is one of the ten
     * managers the router receives.
     */
    private Provider<PaymentManager> purchaseWalletChargeByIpgManagerProvider;

    private Provider<PaymentManager> purchaseWalletChargeByWebApiManagerProvider;

    private Provider<PaymentManager> purchaseWalletChargeByExceptionUssdManagerProvider;

    /**
     * The only PaymentManager provider the router does not take; initialize passes it straight to
     * the retry and product purchase view model providers as a separate argument.
     */
    private Provider<PaymentManager> purchaseProductByWalletManagerProvider;

    /**
     * Built from the ten manager providers plus the config, JSON and settings providers, and not
     * wrapped in DoubleCheck; the three purchase view model providers receive the router instead
     * of those ten managers.
     */
    private Provider<PaymentRouter> paymentRouterProvider;

    /**
     * Used only by the purchase view model providers, so initialize creates it after the router,
     * but it must still be assigned before them.
     */
    private Provider<UssdSender> ussdSenderProvider;

    private Provider<BankRepository> bankRepositoryProvider;

    private Provider<PhoneNumberRepository> phoneNumberRepositoryProvider;

    private Provider<ContactListHelper> contactListHelperProvider;

    private Provider<PaymentManager> purchaseProductByExceptionUssdManagerProvider;

    private Provider<EventTracker> eventTrackerProvider;

    private Provider<PurchaseViewModelRetryImpl.PurchaseViewModelRetryFactory> purchaseRetryFactoryProvider;

    private Provider<PurchaseViewModelRetryImpl> purchaseRetryViewModelProvider;

    private Provider<ProductListCategorizedViewModelImpl.Factory> productListCategorizedFactoryProvider;

    private Provider<PurchaseViewModelProductImpl.Factory> purchaseProductFactoryProvider;

    /**
     * Assigned inside the nodes factory call that opens initialize; all eight create-built
     * providers in initialize other than the eleven managers take it.
     */
    private Provider<SettingManager> settingManagerProvider;

    private Provider<ErrorMessageHelper> errorMessageHelperProvider;

    /**
     * Reaches only the nodes providers, the product list factory and the product purchase factory;
     * the payment handler factory and router do not take it.
     */
    private Provider<PresentationRepository> presentationRepositoryProvider;

    /**
     * Holds the NodesViewModelFactory that injectNodesMembers gives to each NodesFragment; because
     * DoubleCheck caches it, every fragment injected by one component receives the same factory
     * instance.
     */
    private Provider<NodesViewModelImpl.NodesViewModelFactory> nodesViewModelProvider;

    private Provider<NodesViewModelImpl> nodesViewModel;

    private Provider<ConfigManager> configManagerProvider;

    private Provider<JsonConverter> jsonConverterProvider;

    private Provider<PhoneNumberService> phoneNumberServiceProvider;

    private Provider<AmountRangeRule> amountRangeRuleProvider;

    private Provider<CardRepository> cardRepositoryProvider;

    private Provider<PanPayRepository> panPayRepositoryProvider;

    private Provider<WalletPayRepository> walletPayRepositoryProvider;

    /**
     * Filled by ProfileRepoProvider, whose get() returns the component's getNotificationService()
     * result.
     */
    private Provider<NotificationService> notificationServiceProvider;

    private Provider<WalletChargeRepository> walletChargeRepositoryProvider;

    private Provider<PrilaBexPayRepository> prilabexPayRepositoryProvider;

    private Provider<BillPayRepository> billPayRepositoryProvider;

    private Provider<WalletUseCase> walletUseCaseProvider;

    private Provider<InsuranceRepository> insuranceRepositoryProvider;

    /**
     * Not cached. All eleven PaymentManager factories in initialize take this same provider, and
     * the provider itself was built from fifteen others.
     */
    private Provider<PaymentHandlerFactory> paymentHandlerFactoryProvider;

    private Provider<PaymentManager> purchaseProductByUssdManagerProvider;

    private Provider<PaymentManager> purchaseProductByWebApiManagerProvider;

    private Provider<PaymentManager> purchaseProductByIpgGeneralManagerProvider;

    private Provider<PaymentManager> purchaseProductByOfflineUssdManagerProvider;

    private Provider<PaymentManager> purchaseProductByPartnerManagerProvider;

    private Provider<PaymentManager> purchaseWalletChargeByUssdManagerProvider;

    /**
     * Kept so the three inject*Members methods can call its getters directly on each injection;
     * initialize receives the same object as a parameter instead of reading this field.
     */
    private final RepositoryComponent featureComponent;

    /**
     * Private, so instances come only from Builder.build, which has already replaced missing
     * modules with defaults and rejected a null component.
     */
    private FeatureComponentImpl(PurchaseViewModelModule purchaseViewModelModuleParam, NodesViewModelModule nodesViewModelModuleParam, ProductListCategorizedModule productListCategorizedModuleParam, PaymentPurchaseModule paymentPurchaseModuleParam, RepositoryComponent featureComponentParam) {

        this.featureComponent = featureComponentParam;
        // Runs once per component; once it returns, every provider field has been assigned, which
        // the inject methods rely on when they call get().
        initialize(purchaseViewModelModuleParam, nodesViewModelModuleParam, productListCategorizedModuleParam, paymentPurchaseModuleParam, featureComponentParam);

    }

    /**
     * Builder's constructor is private, so this is the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statement order matters: fields start as null, and each create or DoubleCheck call receives
     * the provider reference held at that moment, so a provider read before its assignment would
     * be passed as null.
     */
    private void initialize(final PurchaseViewModelModule purchaseViewModelModuleParam, final NodesViewModelModule nodesViewModelModuleParam, final ProductListCategorizedModule productListCategorizedModuleParam, final PaymentPurchaseModule paymentPurchaseModuleParam, final RepositoryComponent featureComponentParam) {

        // The three assignments nested in the argument list set settingManagerProvider,
        // errorMessageHelperProvider and presentationRepositoryProvider, so this statement must
        // stay first. DoubleCheck builds the nodes factory on the first get() and reuses it
        // afterwards.
        this.nodesViewModelProvider = DoubleCheck.provider(NodesViewModelFactoryProvider.create(nodesViewModelModuleParam, settingManagerProvider = new FeatureComponentImpl.SettingManagerProvider(featureComponentParam), errorMessageHelperProvider = new FeatureComponentImpl.ErrorMessageHelperProvider(featureComponentParam), presentationRepositoryProvider = new FeatureComponentImpl.PresentationRepositoryProvider(featureComponentParam)));


        // Reads the three fields the previous statement assigned, so it cannot move above it.
        this.nodesViewModel = DoubleCheck.provider(NodesViewModelProvider.create(nodesViewModelModuleParam, this.settingManagerProvider, this.errorMessageHelperProvider, this.presentationRepositoryProvider));


        // From here down to the insurance provider, each provider wraps one component getter; all
        // of them must exist before the payment handler factory below takes them.
        this.configManagerProvider = new FeatureComponentImpl.ConfigManagerProvider(featureComponentParam);


        this.jsonConverterProvider = new FeatureComponentImpl.JsonConverterProvider(featureComponentParam);


        this.phoneNumberServiceProvider = new FeatureComponentImpl.PhoneNumberServiceProvider(featureComponentParam);


        this.amountRangeRuleProvider = new FeatureComponentImpl.AmountRangeRuleProvider(featureComponentParam);


        this.cardRepositoryProvider = new FeatureComponentImpl.CardRepositoryProvider(featureComponentParam);


        this.panPayRepositoryProvider = new FeatureComponentImpl.PanPayRepositoryProvider(featureComponentParam);


        this.walletPayRepositoryProvider = new FeatureComponentImpl.WalletPayRepositoryProvider(featureComponentParam);


        this.notificationServiceProvider = new FeatureComponentImpl.ProfileRepoProvider(featureComponentParam);


        this.walletChargeRepositoryProvider = new FeatureComponentImpl.WalletChargeRepositoryProvider(featureComponentParam);


        this.prilabexPayRepositoryProvider = new FeatureComponentImpl.PrilaBexPayRepositoryProvider(featureComponentParam);


        this.billPayRepositoryProvider = new FeatureComponentImpl.BillPayRepositoryProvider(featureComponentParam);


        this.walletUseCaseProvider = new FeatureComponentImpl.WalletUseCaseProvider(featureComponentParam);


        this.insuranceRepositoryProvider = new FeatureComponentImpl.InsuranceRepositoryProvider(featureComponentParam);


        // Fifteen providers go in, in the order create declares. All fifteen have distinct types,
        // so a misordered list fails to compile instead of miswiring, unlike the manager list
        // given to the router.
        this.paymentHandlerFactoryProvider = PaymentHandlerFactoryProvider.create(paymentPurchaseModuleParam, this.settingManagerProvider, this.configManagerProvider, this.errorMessageHelperProvider, this.phoneNumberServiceProvider, this.amountRangeRuleProvider, this.cardRepositoryProvider, this.panPayRepositoryProvider, this.walletPayRepositoryProvider, this.notificationServiceProvider, this.walletChargeRepositoryProvider, this.jsonConverterProvider, this.prilabexPayRepositoryProvider, this.billPayRepositoryProvider, this.walletUseCaseProvider, this.insuranceRepositoryProvider);


        // Each of the eleven manager factories takes the module and the handler factory provider,
        // so all of them must follow the handler factory assignment; none is wrapped in
        // DoubleCheck.
        this.purchaseProductByUssdManagerProvider = PurchaseProductByUssdManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        this.purchaseProductByWebApiManagerProvider = PurchaseProductByWebApiManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        this.purchaseProductByIpgGeneralManagerProvider = PurchaseProductByIpgGeneralManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        this.purchaseProductByOfflineUssdManagerProvider = PurchaseProductByOfflineUssdManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        this.purchaseProductByPartnerManagerProvider = PurchaseProductByPartnerManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        this.purchaseWalletChargeByUssdManagerProvider = PurchaseWalletChargeByUssdManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        this.purchaseWalletChargeByIpgManagerProvider = PurchaseWalletChargeByIpgManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        this.purchaseWalletChargeByWebApiManagerProvider = PurchaseWalletChargeByWebApiManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        this.purchaseWalletChargeByExceptionUssdManagerProvider = PurchaseWalletChargeByExceptionUssdManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        // This wallet-based product manager is not given to the router; it goes directly to the
        // purchase view model providers.
        this.purchaseProductByWalletManagerProvider = PurchaseProductByWalletManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);


        // All ten manager arguments share the type Provider<PaymentManager>. Swapping two of them
        // still compiles but hands the router the wrong manager, so keep this order in step with
        // the parameters of PaymentRouterProvider.create.
        this.purchaseProductByExceptionUssdManagerProvider = PurchaseProductByExceptionUssdManagerFactory.create(paymentPurchaseModuleParam, paymentHandlerFactoryProvider);
        // Requires all ten manager fields, plus config, JSON and settings, to be assigned by now;
        // the ExceptionUssd product manager assigned just above is the last of them.
        this.paymentRouterProvider = PaymentRouterProvider.create(paymentPurchaseModuleParam, this.configManagerProvider, this.jsonConverterProvider, this.settingManagerProvider, this.purchaseProductByUssdManagerProvider, this.purchaseProductByIpgGeneralManagerProvider, this.purchaseProductByWebApiManagerProvider, this.purchaseProductByPartnerManagerProvider, this.purchaseProductByOfflineUssdManagerProvider, this.purchaseProductByExceptionUssdManagerProvider, this.purchaseWalletChargeByUssdManagerProvider, this.purchaseWalletChargeByIpgManagerProvider, this.purchaseWalletChargeByWebApiManagerProvider, this.purchaseWalletChargeByExceptionUssdManagerProvider);


        // These five providers feed only the purchase view model providers, so they may come after
        // the router but must precede those providers.
        this.ussdSenderProvider = new FeatureComponentImpl.UssdSenderProvider(featureComponentParam);


        this.bankRepositoryProvider = new FeatureComponentImpl.BankRepositoryProvider(featureComponentParam);


        this.phoneNumberRepositoryProvider = new FeatureComponentImpl.PhoneNumberRepositoryProvider(featureComponentParam);


        this.contactListHelperProvider = new FeatureComponentImpl.ContactListHelperProvider(featureComponentParam);


        this.eventTrackerProvider = new FeatureComponentImpl.EventTrackerProvider(featureComponentParam);


        // The module plus twelve providers, the router and the wallet manager included;
        // DoubleCheck caches the first factory built for this component.
        this.purchaseRetryFactoryProvider = DoubleCheck.provider(PurchaseViewModelRetryFactoryProvider.create(purchaseViewModelModuleParam, this.settingManagerProvider, this.errorMessageHelperProvider, this.paymentRouterProvider, this.phoneNumberServiceProvider, this.ussdSenderProvider, this.cardRepositoryProvider, this.bankRepositoryProvider, this.phoneNumberRepositoryProvider, this.contactListHelperProvider, this.purchaseProductByWalletManagerProvider, this.configManagerProvider, this.eventTrackerProvider));


        // Same module and twelve providers in the same order as the retry factory above;
        // DoubleCheck keeps one instance per component.
        this.purchaseRetryViewModelProvider = DoubleCheck.provider(PurchaseViewModelRetryProvider.create(purchaseViewModelModuleParam, this.settingManagerProvider, this.errorMessageHelperProvider, this.paymentRouterProvider, this.phoneNumberServiceProvider, this.ussdSenderProvider, this.cardRepositoryProvider, this.bankRepositoryProvider, this.phoneNumberRepositoryProvider, this.contactListHelperProvider, this.purchaseProductByWalletManagerProvider, this.configManagerProvider, this.eventTrackerProvider));


        // Needs only settings, error messages and presentation data; the cached result is what
        // injectProductsMembers hands to every ProductListCategorizedFragment.
        this.productListCategorizedFactoryProvider = DoubleCheck.provider(ProductListCategorizedFactoryProvider.create(productListCategorizedModuleParam, this.settingManagerProvider, this.errorMessageHelperProvider, this.presentationRepositoryProvider));


        // Same dependencies as the retry providers, plus presentationRepositoryProvider in fourth
        // place; injectPurchaseMembers gives this cached factory to each PurchaseFragment.
        this.purchaseProductFactoryProvider = DoubleCheck.provider(PurchaseViewModelProductProvider.create(purchaseViewModelModuleParam, this.settingManagerProvider, this.errorMessageHelperProvider, this.paymentRouterProvider, this.presentationRepositoryProvider, this.phoneNumberServiceProvider, this.ussdSenderProvider, this.cardRepositoryProvider, this.bankRepositoryProvider, this.phoneNumberRepositoryProvider, this.contactListHelperProvider, this.purchaseProductByWalletManagerProvider, this.configManagerProvider, this.eventTrackerProvider));

    }


    /**
     * Sets fields in layers: the four BaseFragmentInjector fields, then the two
     * NodeNavigatorFragmentInjector fields, then the nodes factory. Every getter is called again
     * on each injection rather than through a cached provider. A null from any getter throws
     * NullPointerException, and the fields set before it remain on the fragment.
     */
    private NodesFragment injectNodesMembers(NodesFragment instance) {
        RevealAnimator revealAnimator = this.featureComponent.getRevealAnimator();
        Preconditions.checkNotNullFromComponent(revealAnimator);
        BaseFragmentInjector.injectAnimationHelper(instance, (RevealAnimator) revealAnimator);
        ScreenHelper screenHelper = this.featureComponent.getScreenHelper();
        Preconditions.checkNotNullFromComponent(screenHelper);
        BaseFragmentInjector.injectScreenHelper(instance, (ScreenHelper) screenHelper);
        DialogShower dialogShower = this.featureComponent.getDialogShower();
        Preconditions.checkNotNullFromComponent(dialogShower);
        BaseFragmentInjector.injectDialogManager(instance, (DialogShower) dialogShower);
        // Read straight from the component rather than through settingManagerProvider; both call
        // the same getter with the same null check.
        SettingManager appSettings = this.featureComponent.getSettingManager();
        Preconditions.checkNotNullFromComponent(appSettings);
        BaseFragmentInjector.injectUtilHelper(instance, (SettingManager) appSettings);

        // IconProvider is injected through setDrawableResIdMapper, so the fragment receives it
        // under that setter's name.
        IconProvider iconProvider = this.featureComponent.getIconProvider();
        Preconditions.checkNotNullFromComponent(iconProvider);

        NodeNavigatorFragmentInjector.setDrawableResIdMapper(instance, (IconProvider) iconProvider);
        ViewNavigationHandler viewNavigationHandler = this.featureComponent.getViewNavigationHandler();
        Preconditions.checkNotNullFromComponent(viewNavigationHandler);

        NodeNavigatorFragmentInjector.setViewNavigationHandler(instance, viewNavigationHandler);
        // The factory comes from the DoubleCheck provider, so every NodesFragment from this
        // component shares one instance; the value returned is the same object that was passed in.
        NodesFragmentInjector.injectFactory(instance, this.nodesViewModelProvider.get());
        return instance;

    }

    /**
     * Runs the same six base and node-navigator steps as injectNodesMembers, then adds the
     * AmountFormatter and the cached categorized list factory. As there, a null getter result
     * stops injection partway.
     */
    private ProductListCategorizedFragment injectProductsMembers(ProductListCategorizedFragment instance) {
        RevealAnimator revealAnimator = this.featureComponent.getRevealAnimator();
        Preconditions.checkNotNullFromComponent(revealAnimator);
        BaseFragmentInjector.injectAnimationHelper(instance, (RevealAnimator) revealAnimator);
        ScreenHelper screenHelper = this.featureComponent.getScreenHelper();
        Preconditions.checkNotNullFromComponent(screenHelper);
        BaseFragmentInjector.injectScreenHelper(instance, (ScreenHelper) screenHelper);
        DialogShower dialogShower = this.featureComponent.getDialogShower();
        Preconditions.checkNotNullFromComponent(dialogShower);
        BaseFragmentInjector.injectDialogManager(instance, (DialogShower) dialogShower);
        SettingManager appSettings = this.featureComponent.getSettingManager();
        Preconditions.checkNotNullFromComponent(appSettings);
        BaseFragmentInjector.injectUtilHelper(instance, (SettingManager) appSettings);

        IconProvider iconProvider = this.featureComponent.getIconProvider();
        Preconditions.checkNotNullFromComponent(iconProvider);

        NodeNavigatorFragmentInjector.setDrawableResIdMapper(instance, (IconProvider) iconProvider);
        ViewNavigationHandler viewNavigationHandler = this.featureComponent.getViewNavigationHandler();
        Preconditions.checkNotNullFromComponent(viewNavigationHandler);

        NodeNavigatorFragmentInjector.setViewNavigationHandler(instance, viewNavigationHandler);

        // Beyond the base and node-navigator set, the AmountFormatter is the one extra dependency
        // this fragment receives before its factory.
        AmountFormatter valueFormatter = this.featureComponent.getAmountFormatter();
        Preconditions.checkNotNullFromComponent(valueFormatter);
        ProductListFragmentInjector.setValueFormatter(instance, (AmountFormatter) valueFormatter);


        ProductListFragmentInjector.setViewModelFactory(instance, this.productListCategorizedFactoryProvider.get());
        return instance;
    }

    /**
     * Shares the four base steps but skips the node-navigator ones. Instead, PurchaseFieldInjector
     * receives IconProvider, KeyBoardHelper and ConfigManager, followed by the cached product
     * purchase factory.
     */
    private PurchaseFragment injectPurchaseMembers(PurchaseFragment instance) {
        RevealAnimator revealAnimator = this.featureComponent.getRevealAnimator();
        Preconditions.checkNotNullFromComponent(revealAnimator);
        BaseFragmentInjector.injectAnimationHelper(instance, (RevealAnimator) revealAnimator);
        ScreenHelper screenHelper = this.featureComponent.getScreenHelper();
        Preconditions.checkNotNullFromComponent(screenHelper);
        BaseFragmentInjector.injectScreenHelper(instance, (ScreenHelper) screenHelper);
        DialogShower dialogShower = this.featureComponent.getDialogShower();
        Preconditions.checkNotNullFromComponent(dialogShower);
        BaseFragmentInjector.injectDialogManager(instance, (DialogShower) dialogShower);
        SettingManager appSettings = this.featureComponent.getSettingManager();
        Preconditions.checkNotNullFromComponent(appSettings);

        BaseFragmentInjector.injectUtilHelper(instance, (SettingManager) appSettings);
        IconProvider iconProvider = this.featureComponent.getIconProvider();
        Preconditions.checkNotNullFromComponent(iconProvider);
        PurchaseFieldInjector.injectThird(instance, (IconProvider) iconProvider);
        KeyBoardHelper keyBoardHelper = this.featureComponent.getKeyBoardHelper();
        Preconditions.checkNotNullFromComponent(keyBoardHelper);
        PurchaseFieldInjector.injectSecondary(instance, (KeyBoardHelper) keyBoardHelper);
        // Read directly from the component and separate from configManagerProvider, which feeds
        // the payment and view model providers; both come from the same getter.
        ConfigManager mainDependency = this.featureComponent.getConfigManager();
        Preconditions.checkNotNullFromComponent(mainDependency);
        PurchaseFieldInjector.injectMainDependency(instance, (ConfigManager) mainDependency);


        // Every PurchaseFragment injected by this component gets the same product purchase
        // factory, because its provider is wrapped in DoubleCheck.
        PurchaseFactoryInjector.injectFactory(instance, this.purchaseProductFactoryProvider.get());
        return instance;
    }


    /**
     * Discards the returned instance; the fragment passed in is modified in place, so callers keep
     * using their own reference.
     */
    @Override
    public void injectProducts(ProductListCategorizedFragment feature) {
        injectProductsMembers(feature);
    }

    /**
     * Same in-place pattern; a PurchaseFragment receives the product purchase factory, not the
     * retry one.
     */
    @Override
    public void injectPurchase(PurchaseFragment feature) {
        injectPurchaseMembers(feature);
    }

    /**
     * Fills a NodesFragment in place, ending with the cached nodes factory.
     */
    @Override
    public void injectNodes(NodesFragment feature) {
        injectNodesMembers(feature);

    }





    /**
     * Reads EventTracker from the RepositoryComponent on every get() and caches nothing. A null result
     * throws NullPointerException instead of reaching a consumer.
     */
    private static final class EventTrackerProvider implements Provider<EventTracker> {
        private final RepositoryComponent component;

        EventTrackerProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public EventTracker get() {
            EventTracker eventTracker = component.getEventTracker();
            Preconditions.checkNotNullFromComponent(eventTracker);
            return eventTracker;
        }
    }

    /**
     * Returns the component's ContactListHelper on each get(); null throws NullPointerException.
     */
    private static final class ContactListHelperProvider implements Provider<ContactListHelper> {
        private final RepositoryComponent component;

        ContactListHelperProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public ContactListHelper get() {
            ContactListHelper contactListHelper = component.getContactListHelper();
            Preconditions.checkNotNullFromComponent(contactListHelper);
            return contactListHelper;
        }
    }

    /**
     * Asks the component on every get() and throws NullPointerException on null; only the three
     * purchase view model providers take it.
     */
    private static final class PhoneNumberRepositoryProvider implements Provider<PhoneNumberRepository> {
        private final RepositoryComponent component;

        PhoneNumberRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public PhoneNumberRepository get() {
            PhoneNumberRepository phoneNumberRepository = component.getPhoneNumberRepository();
            Preconditions.checkNotNullFromComponent(phoneNumberRepository);
            return phoneNumberRepository;
        }
    }

    /**
     * Same per-call lookup for BankRepository, which reaches only the purchase view model
     * providers and never the payment handler factory.
     */
    private static final class BankRepositoryProvider implements Provider<BankRepository> {
        private final RepositoryComponent component;

        BankRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public BankRepository get() {
            BankRepository bankRepository = component.getBankRepository();
            Preconditions.checkNotNullFromComponent(bankRepository);
            return bankRepository;
        }
    }

    /**
     * Passed to the purchase view model providers only; a null from getUssdSender surfaces as
     * NullPointerException at get() time.
     */
    private static final class UssdSenderProvider implements Provider<UssdSender> {
        private final RepositoryComponent component;

        UssdSenderProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public UssdSender get() {
            UssdSender ussdSender = component.getUssdSender();
            Preconditions.checkNotNullFromComponent(ussdSender);
            return ussdSender;
        }
    }

    /**
     * Feeds only the payment handler factory; each get() repeats the getter call and the null
     * check.
     */
    private static final class InsuranceRepositoryProvider implements Provider<InsuranceRepository> {
        private final RepositoryComponent component;

        InsuranceRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public InsuranceRepository get() {
            InsuranceRepository insuranceRepository = component.getInsuranceRepository();
            Preconditions.checkNotNullFromComponent(insuranceRepository);
            return insuranceRepository;
        }
    }

    /**
     * Like the insurance provider, this one reaches only the payment handler factory, and nothing
     * is kept between get() calls.
     */
    private static final class WalletUseCaseProvider implements Provider<WalletUseCase> {
        private final RepositoryComponent component;

        WalletUseCaseProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public WalletUseCase get() {
            WalletUseCase walletUseCase = component.getWalletUseCase();
            Preconditions.checkNotNullFromComponent(walletUseCase);
            return walletUseCase;
        }
    }

    /**
     * Returns the component's BillPayRepository on each get(); null throws NullPointerException.
     */
    private static final class BillPayRepositoryProvider implements Provider<BillPayRepository> {
        private final RepositoryComponent component;

        BillPayRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public BillPayRepository get() {
            BillPayRepository billPayRepository = component.getBillPayRepository();
            Preconditions.checkNotNullFromComponent(billPayRepository);
            return billPayRepository;
        }
    }

    /**
     * Returns the component's PrilaBexPayRepository on each get(); null throws NullPointerException.
     */
    private static final class PrilaBexPayRepositoryProvider implements Provider<PrilaBexPayRepository> {
        private final RepositoryComponent component;

        PrilaBexPayRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public PrilaBexPayRepository get() {
            PrilaBexPayRepository prilabexPayRepository = component.getPrilaBexPayRepository();
            Preconditions.checkNotNullFromComponent(prilabexPayRepository);
            return prilabexPayRepository;
        }
    }

    /**
     * Returns the component's WalletChargeRepository on each get(); null throws NullPointerException.
     */
    private static final class WalletChargeRepositoryProvider implements Provider<WalletChargeRepository> {
        private final RepositoryComponent component;

        WalletChargeRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public WalletChargeRepository get() {
            WalletChargeRepository walletChargeRepository = component.getWalletChargeRepository();
            Preconditions.checkNotNullFromComponent(walletChargeRepository);
            return walletChargeRepository;
        }
    }

    /**
     * Holds nothing but the component; each get() returns getNotificationService() after the null
     * check, and only the payment handler factory uses it.
     */
    private static final class ProfileRepoProvider implements Provider<NotificationService> {
        private final RepositoryComponent component;

        ProfileRepoProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public NotificationService get() {
            NotificationService notificationService = component.getNotificationService();
            Preconditions.checkNotNullFromComponent(notificationService);
            return notificationService;
        }
    }

    /**
     * Returns the component's WalletPayRepository on each get(); null throws NullPointerException.
     */
    private static final class WalletPayRepositoryProvider implements Provider<WalletPayRepository> {
        private final RepositoryComponent component;

        WalletPayRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public WalletPayRepository get() {
            WalletPayRepository walletPayRepository = component.getWalletPayRepository();
            Preconditions.checkNotNullFromComponent(walletPayRepository);
            return walletPayRepository;
        }
    }

    /**
     * Returns the component's PanPayRepository on each get(); null throws NullPointerException.
     */
    private static final class PanPayRepositoryProvider implements Provider<PanPayRepository> {
        private final RepositoryComponent component;

        PanPayRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public PanPayRepository get() {
            PanPayRepository panPayRepository = component.getPanPayRepository();
            Preconditions.checkNotNullFromComponent(panPayRepository);
            return panPayRepository;
        }
    }

    /**
     * Shared by the payment handler factory and the three purchase view model providers; each
     * get() asks the component again.
     */
    private static final class CardRepositoryProvider implements Provider<CardRepository> {
        private final RepositoryComponent component;

        CardRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public CardRepository get() {
            CardRepository cardRepository = component.getCardRepository();
            Preconditions.checkNotNullFromComponent(cardRepository);
            return cardRepository;
        }
    }

    /**
     * Returns the component's AmountRangeRule on each get(); null throws NullPointerException.
     */
    private static final class AmountRangeRuleProvider implements Provider<AmountRangeRule> {
        private final RepositoryComponent component;

        AmountRangeRuleProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public AmountRangeRule get() {
            AmountRangeRule amountRangeRule = component.getAmountRangeRule();
            Preconditions.checkNotNullFromComponent(amountRangeRule);
            return amountRangeRule;
        }
    }

    /**
     * Goes to the same consumers as the card provider: the payment handler factory and the three
     * purchase view model providers.
     */
    private static final class PhoneNumberServiceProvider implements Provider<PhoneNumberService> {
        private final RepositoryComponent component;

        PhoneNumberServiceProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public PhoneNumberService get() {
            PhoneNumberService phoneNumberService = component.getPhoneNumberService();
            Preconditions.checkNotNullFromComponent(phoneNumberService);
            return phoneNumberService;
        }
    }

    /**
     * Used only by the payment handler factory and the router.
     */
    private static final class JsonConverterProvider implements Provider<JsonConverter> {
        private final RepositoryComponent component;

        JsonConverterProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public JsonConverter get() {
            JsonConverter jsonConverter = component.getJsonConverter();
            Preconditions.checkNotNullFromComponent(jsonConverter);
            return jsonConverter;
        }
    }

    /**
     * Goes to the handler factory, the router and the three purchase view model providers;
     * injectPurchaseMembers bypasses it and calls getConfigManager itself.
     */
    private static final class ConfigManagerProvider implements Provider<ConfigManager> {
        private final RepositoryComponent component;

        ConfigManagerProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public ConfigManager get() {
            ConfigManager configManager = component.getConfigManager();
            Preconditions.checkNotNullFromComponent(configManager);
            return configManager;
        }
    }

    /**
     * Feeds the two nodes providers, the product list factory and the product purchase factory;
     * every get() reads the component anew.
     */
    private static final class PresentationRepositoryProvider implements Provider<PresentationRepository> {
        private final RepositoryComponent component;

        PresentationRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public PresentationRepository get() {
            PresentationRepository presentationRepository = component.getPresentationRepository();
            Preconditions.checkNotNullFromComponent(presentationRepository);
            return presentationRepository;
        }
    }

    /**
     * Taken by the nodes, payment handler, product list and purchase view model providers; the
     * router and the eleven managers do not take it directly.
     */
    private static final class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
        private final RepositoryComponent component;

        ErrorMessageHelperProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public ErrorMessageHelper get() {
            ErrorMessageHelper errorMessageHelper = component.getErrorMessageHelper();
            Preconditions.checkNotNullFromComponent(errorMessageHelper);
            return errorMessageHelper;
        }
    }

    /**
     * The most widely shared provider: every create-built provider in initialize except the eleven
     * managers takes it. The inject methods do not use it; they call getSettingManager directly.
     */
    private static final class SettingManagerProvider implements Provider<SettingManager> {
        private final RepositoryComponent component;

        SettingManagerProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public SettingManager get() {
            SettingManager settingManager = component.getSettingManager();
            Preconditions.checkNotNullFromComponent(settingManager);
            return settingManager;
        }
    }

    /**
     * The four module fields are optional and fall back to new instances in build. Only the
     * RepositoryComponent is required.
     */
    public static final class Builder {
        /**
         * Filled by setFeatureA; build replaces null with a new PurchaseViewModelModule and passes
         * this field first to the constructor.
         */
        private PurchaseViewModelModule feature;

        private NodesViewModelModule featureB;

        private ProductListCategorizedModule featureC;

        /**
         * No setter assigns this field, so build fills it with a new PaymentPurchaseModule, and
         * later build calls reuse that instance.
         */
        private PaymentPurchaseModule featureD;

        /**
         * The only required input; set through setComponent.
         */
        private RepositoryComponent componentModule;

        private Builder() {
        }

        /**
         * Defaults are stored back into the builder's fields, so a second build call reuses the
         * same module instances while creating a new component with fresh DoubleCheck caches. The
         * component check runs after the defaults are filled, and a missing component throws
         * IllegalStateException.
         */
        public FeatureInjector build() {
            if (feature == null) {
                this.feature = new PurchaseViewModelModule();
            }
            if (featureB == null) {
                this.featureB = new NodesViewModelModule();
            }
            if (featureC == null) {
                this.featureC = new ProductListCategorizedModule();
            }
            if (featureD == null) {
                this.featureD = new PaymentPurchaseModule();
            }
            Preconditions.checkBuilderRequirement(componentModule, RepositoryComponent.class);
            return new FeatureComponentImpl(feature, featureB, featureC, featureD, componentModule);
        }

        /**
         * checkNotNull rejects null with NullPointerException, so passing null fails instead of
         * restoring the default module.
         */
        public Builder setFeatureB(NodesViewModelModule feature) {
            this.featureB = Preconditions.checkNotNull(feature);
            return this;
        }

        public Builder setFeatureC(ProductListCategorizedModule feature) {
            this.featureC = Preconditions.checkNotNull(feature);
            return this;
        }

        public Builder setFeatureA(PurchaseViewModelModule feature) {
            this.feature = Preconditions.checkNotNull(feature);
            return this;
        }

        /**
         * Must be called before build; a null argument throws NullPointerException here rather
         * than IllegalStateException later in build.
         */
        public Builder setComponent(RepositoryComponent component) {
            this.componentModule = Preconditions.checkNotNull(component);
            return this;
        }
    }


}
