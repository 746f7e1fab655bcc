/*
 * Supplies PurchaseViewModelProductImpl.Factory objects by holding PurchaseViewModelModule and
 * thirteen dependency providers. The constructor and create only store them. When get runs, it
 * resolves every provider in a fixed order and hands the values to the static
 * providePurchaseProductViewModel. That method calls the module's
 * createPurchaseProductViewModelFactory and rejects a null result. Despite the method name, the
 * result is the factory, not a view model, and each get builds a new factory.
 */
package app.di.viewmodels;

import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModelProductImpl.Factory;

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

import app.presentation.usecase.PresentationRepository;

import dagger.internal.Preconditions;

public final class PurchaseViewModelProductProvider implements Provider<Factory> {
  /**
   * The module whose createPurchaseProductViewModelFactory performs construction on every get.
   */
  private final PurchaseViewModelModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Holds a PaymentRouter provider; the field name does not match the type, so match it by type
   * when rewiring.
   */
  private final Provider<PaymentRouter> paymentMethodDefinerProvider;

  /**
   * The PresentationRepository provider that the retry providers do not have, since only the
   * product factory needs it.
   */
  private final Provider<PresentationRepository> presentationRepositoryProvider;

  private final Provider<PhoneNumberService> phoneNumberUtilityProvider;

  private final Provider<UssdSender> callHelperProvider;

  private final Provider<CardRepository> localCardServiceProvider;

  private final Provider<BankRepository> localBankServiceProvider;

  private final Provider<PhoneNumberRepository> localPhoneNumberServiceProvider;

  private final Provider<ContactListHelper> contactListHelperProvider;

  /**
   * A PaymentManager provider; it is the only PaymentManager passed to the factory.
   */
  private final Provider<PaymentManager> purchaseProductByWalletPaymentManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EventTracker> metrixEventHelperProvider;

  public PurchaseViewModelProductProvider(PurchaseViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PaymentRouter> paymentMethodDefinerProvider,
      Provider<PresentationRepository> presentationRepositoryProvider,
      Provider<PhoneNumberService> phoneNumberUtilityProvider,
      Provider<UssdSender> callHelperProvider, Provider<CardRepository> localCardServiceProvider,
      Provider<BankRepository> localBankServiceProvider,
      Provider<PhoneNumberRepository> localPhoneNumberServiceProvider,
      Provider<ContactListHelper> contactListHelperProvider,
      Provider<PaymentManager> purchaseProductByWalletPaymentManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<EventTracker> metrixEventHelperProvider) {
    // Only assigns fields; none of the providers is queried during construction, so providers that
    // are not yet ready are tolerated here.
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.paymentMethodDefinerProvider = paymentMethodDefinerProvider;
    this.presentationRepositoryProvider = presentationRepositoryProvider;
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
  public Factory get() {
    // All thirteen providers are queried on each call, left to right, in the same order as the
    // module method's parameters. Reordering this list without changing the module would pass
    // values to the wrong parameters wherever two adjacent ones share a type, and would fail to
    // compile otherwise.
    return providePurchaseProductViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), paymentMethodDefinerProvider.get(), presentationRepositoryProvider.get(), phoneNumberUtilityProvider.get(), callHelperProvider.get(), localCardServiceProvider.get(), localBankServiceProvider.get(), localPhoneNumberServiceProvider.get(), contactListHelperProvider.get(), purchaseProductByWalletPaymentManagerProvider.get(), configManagerProvider.get(), metrixEventHelperProvider.get());
  }

  public static PurchaseViewModelProductProvider create(PurchaseViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PaymentRouter> paymentMethodDefinerProvider,
      Provider<PresentationRepository> presentationRepositoryProvider,
      Provider<PhoneNumberService> phoneNumberUtilityProvider,
      Provider<UssdSender> callHelperProvider, Provider<CardRepository> localCardServiceProvider,
      Provider<BankRepository> localBankServiceProvider,
      Provider<PhoneNumberRepository> localPhoneNumberServiceProvider,
      Provider<ContactListHelper> contactListHelperProvider,
      Provider<PaymentManager> purchaseProductByWalletPaymentManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<EventTracker> metrixEventHelperProvider) {
    // Equivalent to the constructor; it performs no resolution and no null checks on the
    // providers.
    return new PurchaseViewModelProductProvider(module, settingManagerProvider, errorMessageHelperProvider, paymentMethodDefinerProvider, presentationRepositoryProvider, phoneNumberUtilityProvider, callHelperProvider, localCardServiceProvider, localBankServiceProvider, localPhoneNumberServiceProvider, contactListHelperProvider, purchaseProductByWalletPaymentManagerProvider, configManagerProvider, metrixEventHelperProvider);
  }

  /**
   * Static path used by get. Callers that already hold all thirteen dependencies can also call it
   * directly.
   */
  public static Factory providePurchaseProductViewModel(PurchaseViewModelModule instance,
      SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
      PaymentRouter paymentMethodDefiner, PresentationRepository presentationRepository,
      PhoneNumberService phoneNumberUtility, UssdSender callHelper,
      CardRepository localCardService, BankRepository localBankService,
      PhoneNumberRepository localPhoneNumberService, ContactListHelper contactListHelper,
      PaymentManager purchaseProductByWalletPaymentManager, ConfigManager configManager,
      EventTracker metrixEventHelper) {
    // The module builds a new Factory from the arguments exactly as given; no defaulting happens
    // here.
    Factory instanceNotNull = instance.createPurchaseProductViewModelFactory(settingManager, errorMessageHelper, paymentMethodDefiner, presentationRepository, phoneNumberUtility, callHelper, localCardService, localBankService, localPhoneNumberService, contactListHelper, purchaseProductByWalletPaymentManager, configManager, metrixEventHelper);
    // Throws a NullPointerException if the module returned null, so neither get nor a direct
    // caller ever receives a null factory.
    Preconditions.checkNotNullFromProvides(instanceNotNull);

    return instanceNotNull;
  }
}
