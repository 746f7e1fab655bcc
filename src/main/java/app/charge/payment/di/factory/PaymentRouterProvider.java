package app.charge.payment.di.factory;

import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.payment.chain.PaymentManager;
import app.payment.chain.PaymentRouter;
import app.payment.factory.PaymentPurchaseModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to PaymentPurchaseModule.providePaymentRouter. The ten managers follow that method, and so the
 * router constructor, in the same order: ussd, ipg, web API, partner, offline USSD, exception USSD,
 * then the wallet charge by USSD, IPG, web API and exception USSD.
 */
public final class PaymentRouterProvider implements Factory<PaymentRouter> {
  private final PaymentPurchaseModule module;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<JsonConverter> serializationHelperProvider;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<PaymentManager> purchaseProductByUSSDPaymentManagerProvider;

  private final Provider<PaymentManager> purchaseProductByIPGGeneralPaymentManagerProvider;

  private final Provider<PaymentManager> purchaseProductByWebApiPaymentManagerProvider;

  private final Provider<PaymentManager> purchaseProductByRayanFanavarPaymentManagerProvider;

  private final Provider<PaymentManager> purchaseProductByOfflineUSSDPaymentManagerProvider;

  private final Provider<PaymentManager> purchaseProductByExceptionUSSDPaymentManagerProvider;

  private final Provider<PaymentManager> purchaseWalletChargeByUSSDPaymentManagerProvider;

  private final Provider<PaymentManager> purchaseWalletChargeByIPGPaymentManagerProvider;

  private final Provider<PaymentManager> purchaseWalletChargeByWebApiPaymentManagerProvider;

  private final Provider<PaymentManager> purchaseWalletChargeByExceptionUSSDPaymentManagerProvider;

  public PaymentRouterProvider(PaymentPurchaseModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<JsonConverter> serializationHelperProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<PaymentManager> purchaseProductByUSSDPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByIPGGeneralPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByWebApiPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByRayanFanavarPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByOfflineUSSDPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByExceptionUSSDPaymentManagerProvider,
      Provider<PaymentManager> purchaseWalletChargeByUSSDPaymentManagerProvider,
      Provider<PaymentManager> purchaseWalletChargeByIPGPaymentManagerProvider,
      Provider<PaymentManager> purchaseWalletChargeByWebApiPaymentManagerProvider,
      Provider<PaymentManager> purchaseWalletChargeByExceptionUSSDPaymentManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.serializationHelperProvider = serializationHelperProvider;
    this.settingManagerProvider = settingManagerProvider;
    this.purchaseProductByUSSDPaymentManagerProvider = purchaseProductByUSSDPaymentManagerProvider;
    this.purchaseProductByIPGGeneralPaymentManagerProvider = purchaseProductByIPGGeneralPaymentManagerProvider;
    this.purchaseProductByWebApiPaymentManagerProvider = purchaseProductByWebApiPaymentManagerProvider;
    this.purchaseProductByRayanFanavarPaymentManagerProvider = purchaseProductByRayanFanavarPaymentManagerProvider;
    this.purchaseProductByOfflineUSSDPaymentManagerProvider = purchaseProductByOfflineUSSDPaymentManagerProvider;
    this.purchaseProductByExceptionUSSDPaymentManagerProvider = purchaseProductByExceptionUSSDPaymentManagerProvider;
    this.purchaseWalletChargeByUSSDPaymentManagerProvider = purchaseWalletChargeByUSSDPaymentManagerProvider;
    this.purchaseWalletChargeByIPGPaymentManagerProvider = purchaseWalletChargeByIPGPaymentManagerProvider;
    this.purchaseWalletChargeByWebApiPaymentManagerProvider = purchaseWalletChargeByWebApiPaymentManagerProvider;
    this.purchaseWalletChargeByExceptionUSSDPaymentManagerProvider = purchaseWalletChargeByExceptionUSSDPaymentManagerProvider;
  }

  @Override
  public PaymentRouter get() {
    return providePaymentRouter(module, configManagerProvider.get(), serializationHelperProvider.get(), settingManagerProvider.get(), purchaseProductByUSSDPaymentManagerProvider.get(), purchaseProductByIPGGeneralPaymentManagerProvider.get(), purchaseProductByWebApiPaymentManagerProvider.get(), purchaseProductByRayanFanavarPaymentManagerProvider.get(), purchaseProductByOfflineUSSDPaymentManagerProvider.get(), purchaseProductByExceptionUSSDPaymentManagerProvider.get(), purchaseWalletChargeByUSSDPaymentManagerProvider.get(), purchaseWalletChargeByIPGPaymentManagerProvider.get(), purchaseWalletChargeByWebApiPaymentManagerProvider.get(), purchaseWalletChargeByExceptionUSSDPaymentManagerProvider.get());
  }

  public static PaymentRouterProvider create(PaymentPurchaseModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<JsonConverter> serializationHelperProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<PaymentManager> purchaseProductByUSSDPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByIPGGeneralPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByWebApiPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByRayanFanavarPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByOfflineUSSDPaymentManagerProvider,
      Provider<PaymentManager> purchaseProductByExceptionUSSDPaymentManagerProvider,
      Provider<PaymentManager> purchaseWalletChargeByUSSDPaymentManagerProvider,
      Provider<PaymentManager> purchaseWalletChargeByIPGPaymentManagerProvider,
      Provider<PaymentManager> purchaseWalletChargeByWebApiPaymentManagerProvider,
      Provider<PaymentManager> purchaseWalletChargeByExceptionUSSDPaymentManagerProvider) {
    return new PaymentRouterProvider(module, configManagerProvider, serializationHelperProvider, settingManagerProvider, purchaseProductByUSSDPaymentManagerProvider, purchaseProductByIPGGeneralPaymentManagerProvider, purchaseProductByWebApiPaymentManagerProvider, purchaseProductByRayanFanavarPaymentManagerProvider, purchaseProductByOfflineUSSDPaymentManagerProvider, purchaseProductByExceptionUSSDPaymentManagerProvider, purchaseWalletChargeByUSSDPaymentManagerProvider, purchaseWalletChargeByIPGPaymentManagerProvider, purchaseWalletChargeByWebApiPaymentManagerProvider, purchaseWalletChargeByExceptionUSSDPaymentManagerProvider);
  }

  public static PaymentRouter providePaymentRouter(PaymentPurchaseModule instance,
      ConfigManager configManager,
      JsonConverter serializationHelper,
      SettingManager settingManager,
      PaymentManager purchaseProductByUSSDPaymentManager,
      PaymentManager purchaseProductByIPGGeneralPaymentManager,
      PaymentManager purchaseProductByWebApiPaymentManager,
      PaymentManager purchaseProductByRayanFanavarPaymentManager,
      PaymentManager purchaseProductByOfflineUSSDPaymentManager,
      PaymentManager purchaseProductByExceptionUSSDPaymentManager,
      PaymentManager purchaseWalletChargeByUSSDPaymentManager,
      PaymentManager purchaseWalletChargeByIPGPaymentManager,
      PaymentManager purchaseWalletChargeByWebApiPaymentManager,
      PaymentManager purchaseWalletChargeByExceptionUSSDPaymentManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRouter(configManager, serializationHelper, settingManager, purchaseProductByUSSDPaymentManager, purchaseProductByIPGGeneralPaymentManager, purchaseProductByWebApiPaymentManager, purchaseProductByRayanFanavarPaymentManager, purchaseProductByOfflineUSSDPaymentManager, purchaseProductByExceptionUSSDPaymentManager, purchaseWalletChargeByUSSDPaymentManager, purchaseWalletChargeByIPGPaymentManager, purchaseWalletChargeByWebApiPaymentManager, purchaseWalletChargeByExceptionUSSDPaymentManager));
  }
}
