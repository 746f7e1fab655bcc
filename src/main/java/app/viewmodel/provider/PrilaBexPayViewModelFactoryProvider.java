/*
 * Wires ten payment-related dependencies into a PrilaBexPayViewModelImpl.Factory: a
 * TextNormalizer, settings, error messages, a UssdSender, card and bank repositories, a
 * PrilaBexRepository, a WalletUseCase and two payment chain objects. The eleven constructor
 * arguments land in final fields. Each get() then reads the ten dependency providers and passes
 * the values to proxyProvidePrilaBexPayViewModelFactory, which delegates to ViewModelModule and
 * null-checks the result. Several field names differ from the types they hold, so match
 * dependencies by type and position, not by name.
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
 * Returns a new PrilaBexPayViewModelImpl.Factory on every get() and never caches one. It needs
 * the same ten dependencies as PrilaBexPayViewModelProvider, so when a dependency changes, update
 * both classes together.
 */
public final class PrilaBexPayViewModelFactoryProvider implements Provider<PrilaBexPayViewModelImpl.Factory> {
  /**
   * The module whose providePrilaBexPayViewModelFactory does the construction; it is held by
   * reference and reused on every get().
   */
  private final ViewModelModule module;

  /**
   * Supplies the TextNormalizer that reaches the module as its first argument, under the name
   * securityHelper.
   */
  private final Provider<TextNormalizer> securityHelperProvider;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Supplies the UssdSender, passed fourth, under the name callHelper.
   */
  private final Provider<UssdSender> callHelperProvider;

  /**
   * CardRepository and BankRepository follow the UssdSender as the fifth and sixth arguments, in
   * that order.
   */
  private final Provider<CardRepository> localCardServiceProvider;

  private final Provider<BankRepository> localBankServiceProvider;

  private final Provider<PrilaBexRepository> repositoryProvider;

  /**
   * Supplies the WalletUseCase, passed eighth, under the name walletBalanceRepository.
   */
  private final Provider<WalletUseCase> walletBalanceRepositoryProvider;

  /**
   * The ChainPaymentManager and PrilabexByWalletChain providers feed the last two arguments, ninth
   * and tenth, in that order.
   */
  private final Provider<ChainPaymentManager> prilaBexPanPaymentManagerProvider;

  private final Provider<PrilabexByWalletChain> prilaBexByWalletPaymentManagerProvider;

  /**
   * Stores all eleven references without calling get() on any provider, so building this object
   * creates none of the payment dependencies.
   */
  public PrilaBexPayViewModelFactoryProvider(ViewModelModule module,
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
  public PrilaBexPayViewModelImpl.Factory get() {
    // Java evaluates these ten get() calls left to right before the proxy runs, so every
    // dependency exists before the module is called. An exception from any provider leaves no
    // factory built.
    return proxyProvidePrilaBexPayViewModelFactory(module, securityHelperProvider.get(), settingManagerProvider.get(), errorMessageHelperProvider.get(), callHelperProvider.get(), localCardServiceProvider.get(), localBankServiceProvider.get(), repositoryProvider.get(), walletBalanceRepositoryProvider.get(), prilaBexPanPaymentManagerProvider.get(), prilaBexByWalletPaymentManagerProvider.get());
  }

  /**
   * Same argument order as the constructor, with no checks added. A null provider is accepted here
   * and only surfaces as a NullPointerException when get() calls it.
   */
  public static PrilaBexPayViewModelFactoryProvider create(ViewModelModule module,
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
    return new PrilaBexPayViewModelFactoryProvider(module, securityHelperProvider, settingManagerProvider, errorMessageHelperProvider, callHelperProvider, localCardServiceProvider, localBankServiceProvider, repositoryProvider, walletBalanceRepositoryProvider, prilaBexPanPaymentManagerProvider, prilaBexByWalletPaymentManagerProvider);
  }

  /**
   * Its parameter order matches the module method, not the PrilaBexPayViewModelImpl.Factory
   * constructor; the module does the reordering. A caller with ready objects can use it directly.
   */
  public static PrilaBexPayViewModelImpl.Factory proxyProvidePrilaBexPayViewModelFactory(
      ViewModelModule instance, TextNormalizer securityHelper, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, UssdSender callHelper,
      CardRepository localCardService, BankRepository localBankService,
      PrilaBexRepository repository, WalletUseCase walletBalanceRepository,
      ChainPaymentManager prilaBexPanPaymentManager,
      PrilabexByWalletChain prilaBexByWalletPaymentManager) {
    PrilaBexPayViewModelImpl.Factory factory = instance.providePrilaBexPayViewModelFactory(securityHelper, settingManager, errorMessageHelper, callHelper, localCardService, localBankService, repository, walletBalanceRepository, prilaBexPanPaymentManager, prilaBexByWalletPaymentManager);
    // Throws NullPointerException when the module returns null, so get() never returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
