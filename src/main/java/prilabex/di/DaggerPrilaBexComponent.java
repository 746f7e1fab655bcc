package prilabex.di;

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
import app.payment.chain.ChainPaymentManager;
import app.payment.chain.PrilabexByWalletChain;
import app.payment.factory.PaymentPurchaseModule;
import app.payment.handler.PaymentHandlerFactory;
import app.prilabex.pay.FirstTimeProfileFragment;
import app.prilabex.pay.FirstTimeProfileInjector;
import app.prilabex.pay.PrilaBexPayFragment;
import app.prilabex.pay.PrilaBexPayInjector;
import app.prilabex.pay.ProductDeliveryFragment;
import app.prilabex.pay.ProductDeliveryInjector;
import app.profile.ProfileUseCase;
import app.ui.base.BaseFragment;
import app.ui.base.BaseFragmentInjector;
import app.ui.base.ViewModelFieldsInjector;
import app.viewmodel.provider.FirstTimeProfileViewModelFactoryProvider;
import app.viewmodel.provider.PrilaBexPayViewModelFactoryProvider;
import app.viewmodel.provider.ProductDeliveryProductViewModelFactoryProvider;
import app.viewmodel.provider.ViewModelModule;
import app.wallet.WalletUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;
import ir.cyvaria.libkalaresan.feature.viewmodel.FirstTimeProfileViewModelImpl;
import ir.cyvaria.libkalaresan.feature.viewmodel.PrilaBexPayViewModelImpl;
import ir.cyvaria.libkalaresan.feature.viewmodel.ProductDeliveryProductViewModelImpl;
import p.b.f.d.purchase.PrilaBexRepository;

import javax.inject.Provider;

/**
 * Injector for the PrilaBex shop screens (catalogue, checkout, first-time profile). Everything it
 * hands out is built from the parent RepositoryComponent, one ViewModelModule and one
 * PaymentPurchaseModule, all fixed at construction.
 */
public final class DaggerPrilaBexComponent {
  private final RepositoryComponent parentComponent;

  private final PaymentPurchaseModule paymentPurchaseModule;

  private Provider<SettingManager> settingManagerProvider;

  private Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private Provider<PrilaBexRepository> prilaBexRepositoryProvider;

  private Provider<TextNormalizer> textNormalizerProvider;

  private Provider<UssdSender> ussdSenderProvider;

  private Provider<CardRepository> cardRepositoryProvider;

  private Provider<BankRepository> bankRepositoryProvider;

  private Provider<WalletUseCase> walletUseCaseProvider;

  private Provider<ProfileUseCase> profileUseCaseProvider;

  private Provider<PaymentHandlerFactory> paymentHandlerFactoryProvider;

  private Provider<ChainPaymentManager> chainPaymentManagerProvider;

  private Provider<PrilabexByWalletChain> prilabexByWalletChainProvider;

  private Provider<ProductDeliveryProductViewModelImpl.Factory> productDeliveryFactoryProvider;

  private Provider<PrilaBexPayViewModelImpl.Factory> prilaBexPayFactoryProvider;

  private Provider<FirstTimeProfileViewModelImpl.Factory> firstTimeProfileFactoryProvider;

  /**
   * Private so instances come only from Builder, which always supplies both modules and requires
   * a parent component.
   */
  private DaggerPrilaBexComponent(ViewModelModule viewModelModuleParam,
      PaymentPurchaseModule paymentPurchaseModuleParam, RepositoryComponent component) {
    this.parentComponent = component;
    this.paymentPurchaseModule = paymentPurchaseModuleParam;
    initialize(viewModelModuleParam, component);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The parent-backed providers must be assigned before the create calls below, which store the
   * field values at that moment.
   */
  private void initialize(final ViewModelModule viewModelModuleParam,
      final RepositoryComponent component) {
    this.settingManagerProvider = new SettingManagerProvider(component);
    this.errorMessageHelperProvider = new ErrorMessageHelperProvider(component);
    this.prilaBexRepositoryProvider = new PrilaBexRepositoryProvider(component);
    this.textNormalizerProvider = new TextNormalizerProvider(component);
    this.ussdSenderProvider = new UssdSenderProvider(component);
    this.cardRepositoryProvider = new CardRepositoryProvider(component);
    this.bankRepositoryProvider = new BankRepositoryProvider(component);
    this.walletUseCaseProvider = new WalletUseCaseProvider(component);
    this.profileUseCaseProvider = new ProfileUseCaseProvider(component);
    this.paymentHandlerFactoryProvider = DoubleCheck.provider(new PaymentHandlerFactoryProvider());
    this.chainPaymentManagerProvider = new ChainPaymentManagerProvider();
    this.prilabexByWalletChainProvider = new PrilabexByWalletChainProvider();
    this.productDeliveryFactoryProvider = DoubleCheck.provider(ProductDeliveryProductViewModelFactoryProvider.create(viewModelModuleParam, settingManagerProvider, errorMessageHelperProvider, prilaBexRepositoryProvider));
    this.prilaBexPayFactoryProvider = DoubleCheck.provider(PrilaBexPayViewModelFactoryProvider.create(viewModelModuleParam, textNormalizerProvider, settingManagerProvider, errorMessageHelperProvider, ussdSenderProvider, cardRepositoryProvider, bankRepositoryProvider, prilaBexRepositoryProvider, walletUseCaseProvider, chainPaymentManagerProvider, prilabexByWalletChainProvider));
    this.firstTimeProfileFactoryProvider = DoubleCheck.provider(FirstTimeProfileViewModelFactoryProvider.create(viewModelModuleParam, settingManagerProvider, errorMessageHelperProvider, profileUseCaseProvider));
  }

  /**
   * One handler factory for both shop chains, fed from the parent in the order of
   * createChainOfResponsibilityFactory's parameters.
   */
  private PaymentHandlerFactory paymentHandlerFactory() {
    RepositoryComponent parent = parentComponent;
    PaymentHandlerFactory factory = paymentPurchaseModule.createChainOfResponsibilityFactory(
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
    return Preconditions.checkNotNullFromProvides(factory);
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

  private ConfigManager configManager() {
    return Preconditions.checkNotNullFromComponent(parentComponent.getConfigManager());
  }

  public void inject(ProductDeliveryFragment productDeliveryFragment) {
    injectBaseMembers(productDeliveryFragment);
    ProductDeliveryInjector.injectConfigManager(productDeliveryFragment, configManager());
    ProductDeliveryInjector.injectFactory(productDeliveryFragment, productDeliveryFactoryProvider.get());
  }

  public void inject(PrilaBexPayFragment prilaBexPayFragment) {
    injectBaseMembers(prilaBexPayFragment);
    PrilaBexPayInjector.injectPaymentRepository(prilaBexPayFragment, configManager());
    PrilaBexPayInjector.injectPayViewModelFactory(prilaBexPayFragment, prilaBexPayFactoryProvider.get());
    KeyBoardHelper keyBoardHelper = parentComponent.getKeyBoardHelper();
    Preconditions.checkNotNullFromComponent(keyBoardHelper);
    PrilaBexPayInjector.injectPayPreferences(prilaBexPayFragment, keyBoardHelper);
    IconProvider iconProvider = parentComponent.getIconProvider();
    Preconditions.checkNotNullFromComponent(iconProvider);
    PrilaBexPayInjector.injectPayLauncher(prilaBexPayFragment, iconProvider);
    PrilaBexPayInjector.injectPayHandler(prilaBexPayFragment, settingManagerProvider.get());
  }

  /**
   * The profile screen is a dialog fragment; its three base members come from the parent too.
   */
  public void inject(FirstTimeProfileFragment firstTimeProfileFragment) {
    RevealAnimator revealAnimator = parentComponent.getRevealAnimator();
    Preconditions.checkNotNullFromComponent(revealAnimator);
    ViewModelFieldsInjector.injectHelper(firstTimeProfileFragment, revealAnimator);

    DialogShower dialogShower = parentComponent.getDialogShower();
    Preconditions.checkNotNullFromComponent(dialogShower);
    ViewModelFieldsInjector.injectPreferences(firstTimeProfileFragment, dialogShower);

    ScreenHelper screenHelper = parentComponent.getScreenHelper();
    Preconditions.checkNotNullFromComponent(screenHelper);
    ViewModelFieldsInjector.injectSettings(firstTimeProfileFragment, screenHelper);

    FirstTimeProfileInjector.injectViewModelFactory(firstTimeProfileFragment, firstTimeProfileFactoryProvider.get());
  }

  /**
   * The view-model module is optional and defaults to a fresh ViewModelModule; the purchase
   * module always takes its default. The parent component has no fallback.
   */
  public static final class Builder {
    private ViewModelModule viewModelModule;

    private PaymentPurchaseModule paymentPurchaseModule;

    private RepositoryComponent repositoryComponent;

    private Builder() {
    }

    /**
     * Returns this so setter calls can be chained.
     */
    public Builder viewModelModule(ViewModelModule viewModelModuleParam) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModuleParam);
      return this;
    }

    public Builder repositoryComponent(RepositoryComponent component) {
      this.repositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public DaggerPrilaBexComponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (paymentPurchaseModule == null) {
        this.paymentPurchaseModule = new PaymentPurchaseModule();
      }
      Preconditions.checkBuilderRequirement(repositoryComponent, RepositoryComponent.class);
      return new DaggerPrilaBexComponent(viewModelModule, paymentPurchaseModule, repositoryComponent);
    }
  }

  /**
   * Not static: these three build from this component's parent and purchase module.
   */
  private final class PaymentHandlerFactoryProvider implements Provider<PaymentHandlerFactory> {
    @Override
    public PaymentHandlerFactory get() {
      return paymentHandlerFactory();
    }
  }

  private final class ChainPaymentManagerProvider implements Provider<ChainPaymentManager> {
    @Override
    public ChainPaymentManager get() {
      return Preconditions.checkNotNullFromProvides(paymentPurchaseModule.provideThirdChainAssistant(paymentHandlerFactoryProvider.get()));
    }
  }

  private final class PrilabexByWalletChainProvider implements Provider<PrilabexByWalletChain> {
    @Override
    public PrilabexByWalletChain get() {
      return Preconditions.checkNotNullFromProvides(paymentPurchaseModule.provideFourthChainAssistant(paymentHandlerFactoryProvider.get()));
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

  private static class PrilaBexRepositoryProvider implements Provider<PrilaBexRepository> {
    private final RepositoryComponent repositoryComponent;

    PrilaBexRepositoryProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public PrilaBexRepository get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getPrilaBexRepository());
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

  private static class ProfileUseCaseProvider implements Provider<ProfileUseCase> {
    private final RepositoryComponent repositoryComponent;

    ProfileUseCaseProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }

    @Override
    public ProfileUseCase get() {
      return Preconditions.checkNotNullFromComponent(repositoryComponent.getProfileUseCase());
    }
  }
}
