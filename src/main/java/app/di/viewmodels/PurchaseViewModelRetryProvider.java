/*
 * Supplies PurchaseViewModelRetryImpl instances on demand by delegating to
 * PurchaseViewModelModule.createPurchaseRetryViewModel. It keeps the module and twelve dependency
 * providers and does not touch them until get is called. Then every provider is resolved and the
 * values go through the static providePurchaseRetryViewModel, which builds the view model and
 * refuses null. Each get yields a separate view model. Unlike
 * PurchaseViewModelRetryFactoryProvider, it returns the view model itself rather than a factory
 * for it.
 */
package app.di.viewmodels;

import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModelRetryImpl;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.payment.chain.PaymentManager;
import app.payment.chain.PaymentRouter;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;

import dagger.internal.Preconditions;

public final class PurchaseViewModelRetryProvider implements Provider<PurchaseViewModelRetryImpl> {
  /**
   * The module whose createPurchaseRetryViewModel constructs each view model.
   */
  private final PurchaseViewModelModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * A PaymentRouter provider despite the field name; match by type when rewiring.
   */
  private final Provider<PaymentRouter> paymentMethodDefinerProvider;

  private final Provider<PhoneNumberService> phoneNumberUtilityProvider;

  private final Provider<UssdSender> callHelperProvider;

  private final Provider<CardRepository> localCardServiceProvider;

  private final Provider<BankRepository> localBankServiceProvider;

  private final Provider<PhoneNumberRepository> localPhoneNumberServiceProvider;

  private final Provider<ContactListHelper> contactListHelperProvider;

  /**
   * The PaymentManager provider passed tenth to the module method.
   */
  private final Provider<PaymentManager> purchaseProductByWalletPaymentManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EventTracker> metrixEventHelperProvider;

  public PurchaseViewModelRetryProvider(PurchaseViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PaymentRouter> paymentMethodDefinerProvider,
      Provider<PhoneNumberService> phoneNumberUtilityProvider,
      Provider<UssdSender> callHelperProvider, Provider<CardRepository> localCardServiceProvider,
      Provider<BankRepository> localBankServiceProvider,
      Provider<PhoneNumberRepository> localPhoneNumberServiceProvider,
      Provider<ContactListHelper> contactListHelperProvider,
      Provider<PaymentManager> purchaseProductByWalletPaymentManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<EventTracker> metrixEventHelperProvider) {
    // Only assigns the thirteen fields; the dependency graph is not resolved at this point.
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.paymentMethodDefinerProvider = paymentMethodDefinerProvider;
    this.phoneNumberUtilityProvider = phoneNumberUtilityProvider;
    this.callHelperProvider = callHelperProvider;
    this.localCardServiceProvider = localCardServiceProvider;
    this.localBankServiceProvider = localBankServiceProvider;
    this.localPhoneNumberServiceProvider = localPhoneNumberServiceProvider;
    this.contactListHelperProvider = contactListHelperProvider;
    this.purchaseProductByWalletPaymentManagerProvider = purchaseProductByWalletPaymentManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.metrixEventHelperProvider = metrixEventHelperProvider;
  }

  @Override
  public PurchaseViewModelRetryImpl get() {
    // All twelve providers are resolved on each invocation, left to right, in the order the module
    // method declares. Nothing is cached, so each returned view model receives whatever each
    // provider supplies at that moment.
    return providePurchaseRetryViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), paymentMethodDefinerProvider.get(), phoneNumberUtilityProvider.get(), callHelperProvider.get(), localCardServiceProvider.get(), localBankServiceProvider.get(), localPhoneNumberServiceProvider.get(), contactListHelperProvider.get(), purchaseProductByWalletPaymentManagerProvider.get(), configManagerProvider.get(), metrixEventHelperProvider.get());
  }

  public static PurchaseViewModelRetryProvider create(PurchaseViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PaymentRouter> paymentMethodDefinerProvider,
      Provider<PhoneNumberService> phoneNumberUtilityProvider,
      Provider<UssdSender> callHelperProvider, Provider<CardRepository> localCardServiceProvider,
      Provider<BankRepository> localBankServiceProvider,
      Provider<PhoneNumberRepository> localPhoneNumberServiceProvider,
      Provider<ContactListHelper> contactListHelperProvider,
      Provider<PaymentManager> purchaseProductByWalletPaymentManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<EventTracker> metrixEventHelperProvider) {
    // Mirrors the constructor; no provider is queried.
    return new PurchaseViewModelRetryProvider(module, settingManagerProvider, errorMessageHelperProvider, paymentMethodDefinerProvider, phoneNumberUtilityProvider, callHelperProvider, localCardServiceProvider, localBankServiceProvider, localPhoneNumberServiceProvider, contactListHelperProvider, purchaseProductByWalletPaymentManagerProvider, configManagerProvider, metrixEventHelperProvider);
  }

  public static PurchaseViewModelRetryImpl providePurchaseRetryViewModel(
      PurchaseViewModelModule instance, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, PaymentRouter paymentMethodDefiner,
      PhoneNumberService phoneNumberUtility, UssdSender callHelper,
      CardRepository localCardService, BankRepository localBankService,
      PhoneNumberRepository localPhoneNumberService, ContactListHelper contactListHelper,
      PaymentManager purchaseProductByWalletPaymentManager, ConfigManager configManager,
      EventTracker metrixEventHelper) {
    // This is the static path for callers that already hold the dependencies. It calls the
    // module's instance method and passes the result to Preconditions.checkNotNullFromProvides before returning it.
    PurchaseViewModelRetryImpl instanceNotNull = instance.createPurchaseRetryViewModel(settingManager, errorMessageHelper, paymentMethodDefiner, phoneNumberUtility, callHelper, localCardService, localBankService, localPhoneNumberService, contactListHelper, purchaseProductByWalletPaymentManager, configManager, metrixEventHelper);
    // The check throws a NullPointerException when the module returned null, so get and direct
    // callers only see non-null view models.
    Preconditions.checkNotNullFromProvides(instanceNotNull);

    return instanceNotNull;
  }
}
