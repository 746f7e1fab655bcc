/*
 * Supplies PurchaseViewModelRetryImpl.PurchaseViewModelRetryFactory objects on demand by
 * delegating to PurchaseViewModelModule.createPurchaseRetryViewModelFactory. It stores the module
 * and twelve dependency providers, the same set as the product provider minus the
 * PresentationRepository. Construction only records references. Each get resolves every provider,
 * forwards the values through the static providePurchaseRetryViewModelFactory, and rejects a null
 * result. Each get yields a separately constructed factory.
 */
package app.di.viewmodels;

import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModelRetryImpl.PurchaseViewModelRetryFactory;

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

public final class PurchaseViewModelRetryFactoryProvider implements Provider<PurchaseViewModelRetryFactory> {
  /**
   * The module that builds the retry factory; it is kept and used again for every get.
   */
  private final PurchaseViewModelModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Supplies a PaymentRouter; the field name does not describe its type.
   */
  private final Provider<PaymentRouter> paymentMethodDefinerProvider;

  private final Provider<PhoneNumberService> phoneNumberUtilityProvider;

  private final Provider<UssdSender> callHelperProvider;

  private final Provider<CardRepository> localCardServiceProvider;

  private final Provider<BankRepository> localBankServiceProvider;

  private final Provider<PhoneNumberRepository> localPhoneNumberServiceProvider;

  private final Provider<ContactListHelper> contactListHelperProvider;

  private final Provider<PaymentManager> purchaseProductByWalletPaymentManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The last provider in every argument list in this class; keep it last to match the module
   * method.
   */
  private final Provider<EventTracker> metrixEventHelperProvider;

  public PurchaseViewModelRetryFactoryProvider(PurchaseViewModelModule module,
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
    // Stores references only; no provider is called until get.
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
  public PurchaseViewModelRetryFactory get() {
    // Resolves the twelve providers on every call in the module method's parameter order. No value
    // is held between calls, so repeated gets may see different dependency objects if the
    // providers hand out new ones.
    return providePurchaseRetryViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), paymentMethodDefinerProvider.get(), phoneNumberUtilityProvider.get(), callHelperProvider.get(), localCardServiceProvider.get(), localBankServiceProvider.get(), localPhoneNumberServiceProvider.get(), contactListHelperProvider.get(), purchaseProductByWalletPaymentManagerProvider.get(), configManagerProvider.get(), metrixEventHelperProvider.get());
  }

  public static PurchaseViewModelRetryFactoryProvider create(PurchaseViewModelModule module,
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
    // Same as the constructor; it exists so callers can build the provider without new.
    return new PurchaseViewModelRetryFactoryProvider(module, settingManagerProvider, errorMessageHelperProvider, paymentMethodDefinerProvider, phoneNumberUtilityProvider, callHelperProvider, localCardServiceProvider, localBankServiceProvider, localPhoneNumberServiceProvider, contactListHelperProvider, purchaseProductByWalletPaymentManagerProvider, configManagerProvider, metrixEventHelperProvider);
  }

  /**
   * Static entry used by get; it is also callable directly by code that already has the twelve
   * dependencies.
   */
  public static PurchaseViewModelRetryFactory providePurchaseRetryViewModelFactory(
      PurchaseViewModelModule instance, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, PaymentRouter paymentMethodDefiner,
      PhoneNumberService phoneNumberUtility, UssdSender callHelper,
      CardRepository localCardService, BankRepository localBankService,
      PhoneNumberRepository localPhoneNumberService, ContactListHelper contactListHelper,
      PaymentManager purchaseProductByWalletPaymentManager, ConfigManager configManager,
      EventTracker metrixEventHelper) {
    // Delegates to the module, which builds a new factory with these twelve arguments in order.
    PurchaseViewModelRetryFactory instanceNotNull = instance.createPurchaseRetryViewModelFactory(settingManager, errorMessageHelper, paymentMethodDefiner, phoneNumberUtility, callHelper, localCardService, localBankService, localPhoneNumberService, contactListHelper, purchaseProductByWalletPaymentManager, configManager, metrixEventHelper);
    // A null from the module triggers a NullPointerException here, so the returned factory is
    // never null.
    Preconditions.checkNotNullFromProvides(instanceNotNull);

    return instanceNotNull;
  }
}
