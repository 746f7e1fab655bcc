package app.charge.payment.di.factory;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.JsonConverter;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.insurance.repository.InsuranceRepository;
import app.payment.factory.PaymentPurchaseModule;
import app.payment.handler.PaymentHandlerFactory;
import app.payment.purchase.PrilaBexPayRepository;
import app.payment.purchase.WalletChargeRepository;
import app.payment.purchase.NotificationService;
import app.payment.purchase.PanPayRepository;
import app.payment.purchase.WalletPayRepository;
import app.payment.purchase.BillPayRepository;
import app.wallet.WalletUseCase;
import ir.cyvaria.libcore.db.card.CardRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to PaymentPurchaseModule.createChainOfResponsibilityFactory; its parameters follow that method in the same order.
 */
public final class PaymentHandlerFactoryProvider implements Factory<PaymentHandlerFactory> {
  private final PaymentPurchaseModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<PhoneNumberService> phoneNumberHelperProvider;

  private final Provider<AmountRangeRule> amountHelperProvider;

  private final Provider<CardRepository> localCardServiceProvider;

  private final Provider<PanPayRepository> panPayRepositoryProvider;

  private final Provider<WalletPayRepository> walletPayRepositoryProvider;

  private final Provider<NotificationService> bazaarPayRepositoryProvider;

  private final Provider<WalletChargeRepository> walletChargeRepositoryProvider;

  private final Provider<JsonConverter> serializationHelperProvider;

  private final Provider<PrilaBexPayRepository> prilabexPayRepositoryProvider;

  private final Provider<BillPayRepository> billPayRepositoryProvider;

  private final Provider<WalletUseCase> walletBalanceRepositoryProvider;

  private final Provider<InsuranceRepository> insuranceRepositoryProvider;

  public PaymentHandlerFactoryProvider(PaymentPurchaseModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PhoneNumberService> phoneNumberHelperProvider,
      Provider<AmountRangeRule> amountHelperProvider,
      Provider<CardRepository> localCardServiceProvider,
      Provider<PanPayRepository> panPayRepositoryProvider,
      Provider<WalletPayRepository> walletPayRepositoryProvider,
      Provider<NotificationService> bazaarPayRepositoryProvider,
      Provider<WalletChargeRepository> walletChargeRepositoryProvider,
      Provider<JsonConverter> serializationHelperProvider,
      Provider<PrilaBexPayRepository> prilabexPayRepositoryProvider,
      Provider<BillPayRepository> billPayRepositoryProvider,
      Provider<WalletUseCase> walletBalanceRepositoryProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.amountHelperProvider = amountHelperProvider;
    this.localCardServiceProvider = localCardServiceProvider;
    this.panPayRepositoryProvider = panPayRepositoryProvider;
    this.walletPayRepositoryProvider = walletPayRepositoryProvider;
    this.bazaarPayRepositoryProvider = bazaarPayRepositoryProvider;
    this.walletChargeRepositoryProvider = walletChargeRepositoryProvider;
    this.serializationHelperProvider = serializationHelperProvider;
    this.prilabexPayRepositoryProvider = prilabexPayRepositoryProvider;
    this.billPayRepositoryProvider = billPayRepositoryProvider;
    this.walletBalanceRepositoryProvider = walletBalanceRepositoryProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  @Override
  public PaymentHandlerFactory get() {
    return createChainOfResponsibilityFactory(module, settingManagerProvider.get(), configManagerProvider.get(), errorMessageHelperProvider.get(), phoneNumberHelperProvider.get(), amountHelperProvider.get(), localCardServiceProvider.get(), panPayRepositoryProvider.get(), walletPayRepositoryProvider.get(), bazaarPayRepositoryProvider.get(), walletChargeRepositoryProvider.get(), serializationHelperProvider.get(), prilabexPayRepositoryProvider.get(), billPayRepositoryProvider.get(), walletBalanceRepositoryProvider.get(), insuranceRepositoryProvider.get());
  }

  public static PaymentHandlerFactoryProvider create(PaymentPurchaseModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PhoneNumberService> phoneNumberHelperProvider,
      Provider<AmountRangeRule> amountHelperProvider,
      Provider<CardRepository> localCardServiceProvider,
      Provider<PanPayRepository> panPayRepositoryProvider,
      Provider<WalletPayRepository> walletPayRepositoryProvider,
      Provider<NotificationService> bazaarPayRepositoryProvider,
      Provider<WalletChargeRepository> walletChargeRepositoryProvider,
      Provider<JsonConverter> serializationHelperProvider,
      Provider<PrilaBexPayRepository> prilabexPayRepositoryProvider,
      Provider<BillPayRepository> billPayRepositoryProvider,
      Provider<WalletUseCase> walletBalanceRepositoryProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider) {
    return new PaymentHandlerFactoryProvider(module, settingManagerProvider, configManagerProvider, errorMessageHelperProvider, phoneNumberHelperProvider, amountHelperProvider, localCardServiceProvider, panPayRepositoryProvider, walletPayRepositoryProvider, bazaarPayRepositoryProvider, walletChargeRepositoryProvider, serializationHelperProvider, prilabexPayRepositoryProvider, billPayRepositoryProvider, walletBalanceRepositoryProvider, insuranceRepositoryProvider);
  }

  public static PaymentHandlerFactory createChainOfResponsibilityFactory(PaymentPurchaseModule instance,
      SettingManager settingManager,
      ConfigManager configManager,
      ErrorMessageHelper errorMessageHelper,
      PhoneNumberService phoneNumberHelper,
      AmountRangeRule amountHelper,
      CardRepository localCardService,
      PanPayRepository panPayRepository,
      WalletPayRepository walletPayRepository,
      NotificationService bazaarPayRepository,
      WalletChargeRepository walletChargeRepository,
      JsonConverter serializationHelper,
      PrilaBexPayRepository prilabexPayRepository,
      BillPayRepository billPayRepository,
      WalletUseCase walletBalanceRepository,
      InsuranceRepository insuranceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createChainOfResponsibilityFactory(settingManager, configManager, errorMessageHelper, phoneNumberHelper, amountHelper, localCardService, panPayRepository, walletPayRepository, bazaarPayRepository, walletChargeRepository, serializationHelper, prilabexPayRepository, billPayRepository, walletBalanceRepository, insuranceRepository));
  }
}
