package app.wallet.di;

import app.charge.core.AmountFormatter;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import shared.lib.core.util.KeyBoardHelper;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.injection.component.RepositoryComponent;
import app.payment.chain.PaymentRouter;
import app.payment.chain.WalletChargeBazaarChain;
import app.payment.factory.PaymentPurchaseModule;
import app.payment.handler.PaymentHandlerFactory;
import app.ui.base.BaseFragment;
import app.ui.base.BaseFragmentInjector;
import app.wallet.WalletTransactionsUseCase;
import app.wallet.WalletUseCase;
import app.wallet.card.TransactionFragment;
import app.wallet.card.TransactionFragmentInjector;
import app.wallet.card.WalletCardFragment;
import app.wallet.card.WalletCardInjector;
import app.wallet.card.WalletChargeFragment;
import app.wallet.card.WalletFragmentInjector;
import app.wallet.factory.WalletCardViewModelFactoryProvider;
import app.wallet.factory.WalletTransactionViewModelFactoryProvider;
import app.wallet.factory.WalletViewModelFactoryProvider;
import app.wallet.factory.WalletViewModelModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;
import ir.cyvaria.libwallet.feature.viewmodel.WalletCardViewModelImpl;
import ir.cyvaria.libwallet.feature.viewmodel.WalletTransactionViewModelImpl;
import ir.cyvaria.libwallet.feature.viewmodel.WalletViewModelImpl;

import javax.inject.Provider;

/**
 * Injector for the three wallet screens (balances, charge, transactions). Everything it hands out
 * is built from the parent RepositoryComponent, one WalletViewModelModule and one
 * PaymentPurchaseModule, all fixed at construction.
 */
public final class DaggerComponent {
  private final RepositoryComponent parentComponent;

  private final PaymentPurchaseModule paymentPurchaseModule;

  private Provider<SettingManager> settingManagerProvider;

  private Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<WalletUseCase> walletUseCaseProvider;

  private Provider<WalletTransactionsUseCase> walletTransactionsUseCaseProvider;

  private Provider<TextNormalizer> textNormalizerProvider;

  private Provider<UssdSender> ussdSenderProvider;

  private Provider<CardRepository> cardRepositoryProvider;

  private Provider<BankRepository> bankRepositoryProvider;

  private Provider<PaymentRouter> paymentRouterProvider;

  private Provider<WalletChargeBazaarChain> bazaarManagerProvider;

  private Provider<WalletCardViewModelImpl.WalletCardViewModelFactory> walletCardViewModelFactoryProvider;

  private Provider<WalletViewModelImpl.ViewModelFactory> walletViewModelFactoryProvider;

  private Provider<WalletTransactionViewModelImpl.WalletTransactionViewModelFactory> walletTransactionViewModelFactoryProvider;

  /**
   * Private so instances come only from ComponentBuilder, which always supplies both modules and
   * requires a parent component.
   */
  private DaggerComponent(WalletViewModelModule walletViewModelModuleParam,
      PaymentPurchaseModule paymentPurchaseModuleParam, RepositoryComponent component) {
    this.parentComponent = component;
    this.paymentPurchaseModule = paymentPurchaseModuleParam;
    initialize(walletViewModelModuleParam, component);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * The parent-backed providers must be assigned before the create calls below, which store the
   * field values at that moment.
   */
  private void initialize(final WalletViewModelModule walletViewModelModuleParam,
      final RepositoryComponent component) {
    this.settingManagerProvider = new SettingManagerProvider(component);
    this.errorMessageHelperProvider = new ErrorMessageHelperProvider(component);
    this.configManagerProvider = new ConfigManagerProvider(component);
    this.walletUseCaseProvider = new WalletUseCaseProvider(component);
    this.walletTransactionsUseCaseProvider = new WalletTransactionsUseCaseProvider(component);
    this.textNormalizerProvider = new TextNormalizerProvider(component);
    this.ussdSenderProvider = new UssdSenderProvider(component);
    this.cardRepositoryProvider = new CardRepositoryProvider(component);
    this.bankRepositoryProvider = new BankRepositoryProvider(component);
    this.paymentRouterProvider = DoubleCheck.provider(new PaymentRouterProvider());
    this.bazaarManagerProvider = DoubleCheck.provider(new BazaarManagerProvider());
    this.walletCardViewModelFactoryProvider = DoubleCheck.provider(WalletCardViewModelFactoryProvider.create(walletViewModelModuleParam, settingManagerProvider, errorMessageHelperProvider, configManagerProvider, walletUseCaseProvider));
    this.walletViewModelFactoryProvider = DoubleCheck.provider(WalletViewModelFactoryProvider.create(walletViewModelModuleParam, textNormalizerProvider, settingManagerProvider, errorMessageHelperProvider, ussdSenderProvider, cardRepositoryProvider, bankRepositoryProvider, paymentRouterProvider, bazaarManagerProvider));
    this.walletTransactionViewModelFactoryProvider = DoubleCheck.provider(WalletTransactionViewModelFactoryProvider.create(walletViewModelModuleParam, settingManagerProvider, errorMessageHelperProvider, walletTransactionsUseCaseProvider));
  }

  /**
   * Builds the charge router from the purchase module: one handler factory fed from the parent,
   * the ten managers built on it, passed in the order of providePaymentRouter's parameters.
   */
  private PaymentHandlerFactory paymentHandlerFactory() {
    RepositoryComponent parent = parentComponent;
    return paymentPurchaseModule.createChainOfResponsibilityFactory(
        Preconditions.checkNotNullFromComponent(parent.getSettingManager()),
        Preconditions.checkNotNullFromComponent(parent.getConfigManager()),
        Preconditions.checkNotNullFromComponent(parent.getErrorMessageHelper()),
        Preconditions.checkNotNullFromComponent(parent.getPhoneNumberService()),
        Preconditions.checkNotNullFromComponent(parent.getAmountRangeRule()),
        Preconditions.checkNotNullFromComponent(parent.getCardRepository()),
        Preconditions.checkNotNullFromComponent(parent.getPanPayRepository()),
        Preconditions.checkNotNullFromComponent(parent.getWalletPayRepository()),
        Preconditions.checkNotNullFromComponent(parent.getNotificationService()),
        Preconditions.checkNotNullFromComponent(parent.getWalletChargeRepository()),
        Preconditions.checkNotNullFromComponent(parent.getJsonConverter()),
        Preconditions.checkNotNullFromComponent(parent.getPrilaBexPayRepository()),
        Preconditions.checkNotNullFromComponent(parent.getBillPayRepository()),
        Preconditions.checkNotNullFromComponent(parent.getWalletUseCase()),
        Preconditions.checkNotNullFromComponent(parent.getInsuranceRepository()));
  }

  private PaymentRouter paymentRouter() {
    RepositoryComponent parent = parentComponent;
    PaymentHandlerFactory handlerFactory = paymentHandlerFactory();
    PaymentRouter router = paymentPurchaseModule.providePaymentRouter(
        Preconditions.checkNotNullFromComponent(parent.getConfigManager()),
        Preconditions.checkNotNullFromComponent(parent.getJsonConverter()),
        Preconditions.checkNotNullFromComponent(parent.getSettingManager()),
        paymentPurchaseModule.providePurchaseProductByUssdManager(handlerFactory),
        paymentPurchaseModule.providePurchaseProductByIpgGeneralManager(handlerFactory),
        paymentPurchaseModule.providePurchaseProductByWebApiManager(handlerFactory),
        paymentPurchaseModule.providePurchaseProductByRayanFanavarManager(handlerFactory),
        paymentPurchaseModule.providePurchaseProductByOfflineUssdManager(handlerFactory),
        paymentPurchaseModule.providePurchaseProductByExceptionUssdManager(handlerFactory),
        paymentPurchaseModule.providePurchaseWalletChargeByUssdManager(handlerFactory),
        paymentPurchaseModule.providePurchaseWalletChargeByIpgManager(handlerFactory),
        paymentPurchaseModule.providePurchaseWalletChargeByWebApiManager(handlerFactory),
        paymentPurchaseModule.providePurchaseWalletChargeByExceptionUssdManager(handlerFactory));
    return Preconditions.checkNotNullFromProvides(router);
  }

  /**
   * Fills the four base fragment members from the parent. Each call fetches them again, so
   * nothing is held between injections.
   */
  private <T extends AbsBaseViewModel> void injectBaseMembers(BaseFragment<T> instance) {
    RevealAnimator revealAnimator = parentComponent.getRevealAnimator();
    Preconditions.checkNotNullFromComponent(revealAnimator);
    BaseFragmentInjector.injectAnimationHelper(instance, revealAnimator);

    ScreenHelper screenHelper = parentComponent.getScreenHelper();
    Preconditions.checkNotNullFromComponent(screenHelper);
    BaseFragmentInjector.injectScreenHelper(instance, screenHelper);

    DialogShower dialogShower = parentComponent.getDialogShower();
    Preconditions.checkNotNullFromComponent(dialogShower);
    BaseFragmentInjector.injectDialogManager(instance, dialogShower);

    SettingManager settingManager = parentComponent.getSettingManager();
    Preconditions.checkNotNullFromComponent(settingManager);
    BaseFragmentInjector.injectUtilHelper(instance, settingManager);
  }

  private IconProvider iconProvider() {
    return Preconditions.checkNotNullFromComponent(parentComponent.getIconProvider());
  }

  public void inject(WalletCardFragment walletCardFragment) {
    injectBaseMembers(walletCardFragment);
    WalletCardInjector.injectFactory(walletCardFragment, walletCardViewModelFactoryProvider.get());
    WalletCardInjector.injectFormatter(walletCardFragment, iconProvider());
  }

  public void inject(WalletChargeFragment walletChargeFragment) {
    injectBaseMembers(walletChargeFragment);
    WalletFragmentInjector.injectFactory(walletChargeFragment, walletViewModelFactoryProvider.get());
    WalletFragmentInjector.injectFormatter(walletChargeFragment, iconProvider());
    KeyBoardHelper keyBoardHelper = parentComponent.getKeyBoardHelper();
    Preconditions.checkNotNullFromComponent(keyBoardHelper);
    WalletFragmentInjector.injectPreferences(walletChargeFragment, keyBoardHelper);
  }

  public void inject(TransactionFragment transactionFragment) {
    injectBaseMembers(transactionFragment);
    TransactionFragmentInjector.injectFactory(transactionFragment, walletTransactionViewModelFactoryProvider.get());
    AmountFormatter amountFormatter = parentComponent.getAmountFormatter();
    Preconditions.checkNotNullFromComponent(amountFormatter);
    TransactionFragmentInjector.injectValueFormatter(transactionFragment, amountFormatter);
  }

  /**
   * The wallet module is optional and defaults to a fresh WalletViewModelModule; the purchase
   * module always takes its default. The parent component has no fallback.
   */
  public static final class ComponentBuilder {
    private WalletViewModelModule walletViewModelModule;

    private PaymentPurchaseModule paymentPurchaseModule;

    private RepositoryComponent appComponent;

    private ComponentBuilder() {
    }

    /**
     * Returns this so setter calls can be chained.
     */
    public ComponentBuilder walletViewModelModule(WalletViewModelModule walletViewModelModuleParam) {
      this.walletViewModelModule = Preconditions.checkNotNull(walletViewModelModuleParam);
      return this;
    }

    public ComponentBuilder appComponent(RepositoryComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public DaggerComponent build() {
      if (walletViewModelModule == null) {
        this.walletViewModelModule = new WalletViewModelModule();
      }
      if (paymentPurchaseModule == null) {
        this.paymentPurchaseModule = new PaymentPurchaseModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
      return new DaggerComponent(walletViewModelModule, paymentPurchaseModule, appComponent);
    }
  }

  /**
   * Not static: it builds the router from this component's parent and purchase module.
   */
  private final class PaymentRouterProvider implements Provider<PaymentRouter> {
    @Override
    public PaymentRouter get() {
      return paymentRouter();
    }
  }

  /**
   * The wallet charge through Cafe Bazaar in-app billing, which the router does not choose.
   */
  private final class BazaarManagerProvider implements Provider<WalletChargeBazaarChain> {
    @Override
    public WalletChargeBazaarChain get() {
      return new WalletChargeBazaarChain(paymentHandlerFactory());
    }
  }

  /**
   * Static, so each holds only the parent and not the enclosing component. Every get() asks the
   * parent again, and no value is cached here.
   */
  private static class SettingManagerProvider implements Provider<SettingManager> {
    private final RepositoryComponent repositoryComponent;

    SettingManagerProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public SettingManager get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getSettingManager());
    }
  }

  private static class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
    private final RepositoryComponent repositoryComponent;

    ErrorMessageHelperProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public ErrorMessageHelper get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getErrorMessageHelper());
    }
  }

  private static class ConfigManagerProvider implements Provider<ConfigManager> {
    private final RepositoryComponent repositoryComponent;

    ConfigManagerProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public ConfigManager get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getConfigManager());
    }
  }

  private static class WalletUseCaseProvider implements Provider<WalletUseCase> {
    private final RepositoryComponent repositoryComponent;

    WalletUseCaseProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public WalletUseCase get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getWalletUseCase());
    }
  }

  private static class WalletTransactionsUseCaseProvider implements Provider<WalletTransactionsUseCase> {
    private final RepositoryComponent repositoryComponent;

    WalletTransactionsUseCaseProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public WalletTransactionsUseCase get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getWalletTransactionsUseCase());
    }
  }

  private static class TextNormalizerProvider implements Provider<TextNormalizer> {
    private final RepositoryComponent repositoryComponent;

    TextNormalizerProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public TextNormalizer get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getTextNormalizer());
    }
  }

  private static class UssdSenderProvider implements Provider<UssdSender> {
    private final RepositoryComponent repositoryComponent;

    UssdSenderProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public UssdSender get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getUssdSender());
    }
  }

  private static class CardRepositoryProvider implements Provider<CardRepository> {
    private final RepositoryComponent repositoryComponent;

    CardRepositoryProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public CardRepository get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getCardRepository());
    }
  }

  private static class BankRepositoryProvider implements Provider<BankRepository> {
    private final RepositoryComponent repositoryComponent;

    BankRepositoryProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public BankRepository get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getBankRepository());
    }
  }
}
