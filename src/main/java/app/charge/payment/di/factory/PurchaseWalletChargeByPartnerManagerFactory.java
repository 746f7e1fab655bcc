package app.charge.payment.di.factory;

import app.payment.chain.PaymentManager;
import app.payment.factory.PaymentPurchaseModule;
import app.payment.handler.PaymentHandlerFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to PaymentPurchaseModule.providePurchaseWalletChargeByRayanFanavarManager, a new manager on every get().
 */
public final class PurchaseWalletChargeByPartnerManagerFactory implements Factory<PaymentManager> {
  private final PaymentPurchaseModule module;

  private final Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider;

  public PurchaseWalletChargeByPartnerManagerFactory(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    this.module = module;
    this.chainOfResponsibilityFactoryProvider = chainOfResponsibilityFactoryProvider;
  }

  @Override
  public PaymentManager get() {
    return providePurchaseWalletChargeByRayanFanavarManager(module, chainOfResponsibilityFactoryProvider.get());
  }

  public static PurchaseWalletChargeByPartnerManagerFactory create(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    return new PurchaseWalletChargeByPartnerManagerFactory(module, chainOfResponsibilityFactoryProvider);
  }

  public static PaymentManager providePurchaseWalletChargeByRayanFanavarManager(PaymentPurchaseModule instance,
      PaymentHandlerFactory chainOfResponsibilityFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseWalletChargeByRayanFanavarManager(chainOfResponsibilityFactory));
  }
}
