/*
 * Produces a BillPayViewModelFactory on demand from a BillModule and eight dependency providers.
 * The constructor or the static create stores them. Each get call resolves all eight providers in
 * a fixed order and passes the instances to the static provideBillPay, which calls
 * BillModule.provideBillPay and throws if that returned null. No result is cached, so each get
 * runs the module method again; whether dependencies are shared between calls is decided by the
 * providers themselves.
 */
package app.bill.di2;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.payment.chain.BillByPanChain;
import app.payment.chain.BillByWalletChain;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import org.lanraro.cyvaria.bill.pay.BillPayViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillPayFactory implements Provider {
  private final BillModule module;

  private final Provider<TextNormalizer> securityHelperProvider;

  private final Provider<BillByPanChain> billPayBillByPanPaymentManagerProvider;

  private final Provider<BillByWalletChain> billPayBillByWalletPaymentManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<UssdSender> callHelperProvider;

  private final Provider<CardRepository> localCardServiceProvider;

  private final Provider<BankRepository> localBankServiceProvider;

  // Stores the arguments without checking them for null; a null provider only fails later, when
  // get calls it.
  public BillPayFactory(BillModule module, Provider<TextNormalizer> securityHelperProvider,
      Provider<BillByPanChain> billPayBillByPanPaymentManagerProvider,
      Provider<BillByWalletChain> billPayBillByWalletPaymentManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<SettingManager> settingManagerProvider, Provider<UssdSender> callHelperProvider,
      Provider<CardRepository> localCardServiceProvider,
      Provider<BankRepository> localBankServiceProvider) {
    this.module = module;
    this.securityHelperProvider = securityHelperProvider;
    this.billPayBillByPanPaymentManagerProvider = billPayBillByPanPaymentManagerProvider;
    this.billPayBillByWalletPaymentManagerProvider = billPayBillByWalletPaymentManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.settingManagerProvider = settingManagerProvider;
    this.callHelperProvider = callHelperProvider;
    this.localCardServiceProvider = localCardServiceProvider;
    this.localBankServiceProvider = localBankServiceProvider;
  }

  @Override
  public BillPayViewModelFactory get() {
    // Providers are called left to right, so any side effect of one provider, such as creating its
    // dependency, happens before the next is asked, and a provider that throws stops the whole
    // build.
    return provideBillPay(module, securityHelperProvider.get(), billPayBillByPanPaymentManagerProvider.get(), billPayBillByWalletPaymentManagerProvider.get(), errorMessageHelperProvider.get(), settingManagerProvider.get(), callHelperProvider.get(), localCardServiceProvider.get(), localBankServiceProvider.get());
  }

  // Static counterpart of the constructor, taking the same nine arguments in the same order.
  public static BillPayFactory create(BillModule module,
      Provider<TextNormalizer> securityHelperProvider,
      Provider<BillByPanChain> billPayBillByPanPaymentManagerProvider,
      Provider<BillByWalletChain> billPayBillByWalletPaymentManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<SettingManager> settingManagerProvider, Provider<UssdSender> callHelperProvider,
      Provider<CardRepository> localCardServiceProvider,
      Provider<BankRepository> localBankServiceProvider) {
    return new BillPayFactory(module, securityHelperProvider, billPayBillByPanPaymentManagerProvider, billPayBillByWalletPaymentManagerProvider, errorMessageHelperProvider, settingManagerProvider, callHelperProvider, localCardServiceProvider, localBankServiceProvider);
  }

  // Usable without providers when the instances are already at hand; arguments pass to
  // BillModule.provideBillPay in the same order.
  public static BillPayViewModelFactory provideBillPay(BillModule module,
      TextNormalizer securityHelper, BillByPanChain billPayBillByPanPaymentManager,
      BillByWalletChain billPayBillByWalletPaymentManager, ErrorMessageHelper errorMessageHelper,
      SettingManager settingManager, UssdSender callHelper, CardRepository localCardService,
      BankRepository localBankService) {
    BillPayViewModelFactory factory = module.provideBillPay(securityHelper, billPayBillByPanPaymentManager, billPayBillByWalletPaymentManager, errorMessageHelper, settingManager, callHelper, localCardService, localBankService);
    // Throws NullPointerException when the module returned null, so neither this method nor get
    // returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
