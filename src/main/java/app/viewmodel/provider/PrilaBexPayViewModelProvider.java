/*
 * Builds PrilaBexPayViewModelImpl instances from the same ten dependencies its Factory sibling
 * uses. The constructor and create() take the module plus ten providers. Each get() reads every
 * provider, passes the values to proxyProvidePrilaBexPayViewModel, which calls
 * ViewModelModule.providePrilaBexPayViewModel, and rejects a null result. The class itself stays
 * unchanged after construction, since all fields are final and no built object is stored.
 */
package app.viewmodel.provider;

import ir.cyvaria.libkalaresan.feature.viewmodel.PrilaBexPayViewModelImpl;

import javax.inject.Provider;

import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.payment.chain.ChainPaymentManager;
import app.payment.chain.PrilabexByWalletChain;
import app.wallet.WalletUseCase;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import p.b.f.d.purchase.PrilaBexRepository;

/**
 * Builds a new PrilaBexPayViewModelImpl on every get(). It keeps only the module and the
 * dependency providers, never a built view model, so callers that need one shared instance must
 * hold it themselves.
 */
public final class PrilaBexPayViewModelProvider implements Provider<PrilaBexPayViewModelImpl> {
  /**
   * The module that actually constructs the view model; get() uses this same reference every time.
   */
  private final ViewModelModule module;

  /**
   * Source of the TextNormalizer that becomes the module's first argument, named securityHelper.
   */
  private final Provider<TextNormalizer> securityHelperProvider;

  /**
   * Settings and error messages come second and third here; the module later swaps them for the
   * view model constructor.
   */
  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Source of the UssdSender, named callHelper, that becomes the fourth argument.
   */
  private final Provider<UssdSender> callHelperProvider;

  private final Provider<CardRepository> localCardServiceProvider;

  private final Provider<BankRepository> localBankServiceProvider;

  /**
   * Source of the PrilaBexRepository, the seventh argument.
   */
  private final Provider<PrilaBexRepository> repositoryProvider;

  private final Provider<WalletUseCase> walletBalanceRepositoryProvider;

  /**
   * The two payment chain providers are the final arguments: ChainPaymentManager ninth,
   * PrilabexByWalletChain tenth.
   */
  private final Provider<ChainPaymentManager> prilaBexPanPaymentManagerProvider;

  private final Provider<PrilabexByWalletChain> prilaBexByWalletPaymentManagerProvider;

  /**
   * Only assigns fields, so the providers are not queried until get() is called.
   */
  public PrilaBexPayViewModelProvider(ViewModelModule module,
      Provider<TextNormalizer> securityHelperProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<UssdSender> callHelperProvider,
      Provider<CardRepository> localCardServiceProvider,
      Provider<BankRepository> localBankServiceProvider,
      Provider<PrilaBexRepository> repositoryProvider,
      Provider<WalletUseCase> walletBalanceRepositoryProvider,
      Provider<ChainPaymentManager> prilaBexPanPaymentManagerProvider,
      Provider<PrilabexByWalletChain> prilaBexByWalletPaymentManagerProvider) {
    this.module = module;
    this.securityHelperProvider = securityHelperProvider;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.callHelperProvider = callHelperProvider;
    this.localCardServiceProvider = localCardServiceProvider;
    this.localBankServiceProvider = localBankServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.walletBalanceRepositoryProvider = walletBalanceRepositoryProvider;
    this.prilaBexPanPaymentManagerProvider = prilaBexPanPaymentManagerProvider;
    this.prilaBexByWalletPaymentManagerProvider = prilaBexByWalletPaymentManagerProvider;
  }

  @Override
  public PrilaBexPayViewModelImpl get() {
    // All ten dependencies are fetched, left to right, on every call. Two view models built by two
    // calls share a dependency only if that provider returns the same object.
    return proxyProvidePrilaBexPayViewModel(module, securityHelperProvider.get(), settingManagerProvider.get(), errorMessageHelperProvider.get(), callHelperProvider.get(), localCardServiceProvider.get(), localBankServiceProvider.get(), repositoryProvider.get(), walletBalanceRepositoryProvider.get(), prilaBexPanPaymentManagerProvider.get(), prilaBexByWalletPaymentManagerProvider.get());
  }

  /**
   * Static shortcut to the constructor, with the same order; a swapped pair of providers of one
   * type would not be caught, so keep the order intact.
   */
  public static PrilaBexPayViewModelProvider create(ViewModelModule module,
      Provider<TextNormalizer> securityHelperProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<UssdSender> callHelperProvider,
      Provider<CardRepository> localCardServiceProvider,
      Provider<BankRepository> localBankServiceProvider,
      Provider<PrilaBexRepository> repositoryProvider,
      Provider<WalletUseCase> walletBalanceRepositoryProvider,
      Provider<ChainPaymentManager> prilaBexPanPaymentManagerProvider,
      Provider<PrilabexByWalletChain> prilaBexByWalletPaymentManagerProvider) {
    return new PrilaBexPayViewModelProvider(module, securityHelperProvider, settingManagerProvider, errorMessageHelperProvider, callHelperProvider, localCardServiceProvider, localBankServiceProvider, repositoryProvider, walletBalanceRepositoryProvider, prilaBexPanPaymentManagerProvider, prilaBexByWalletPaymentManagerProvider);
  }

  /**
   * Usable without a provider instance; the argument order follows the module method, which
   * rearranges it for the view model constructor.
   */
  public static PrilaBexPayViewModelImpl proxyProvidePrilaBexPayViewModel(ViewModelModule instance,
      TextNormalizer securityHelper, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, UssdSender callHelper,
      CardRepository localCardService, BankRepository localBankService,
      PrilaBexRepository repository, WalletUseCase walletBalanceRepository,
      ChainPaymentManager prilaBexPanPaymentManager,
      PrilabexByWalletChain prilaBexByWalletPaymentManager) {
    PrilaBexPayViewModelImpl viewModel = instance.providePrilaBexPayViewModel(securityHelper, settingManager, errorMessageHelper, callHelper, localCardService, localBankService, repository, walletBalanceRepository, prilaBexPanPaymentManager, prilaBexByWalletPaymentManager);
    // Throws NullPointerException when the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
