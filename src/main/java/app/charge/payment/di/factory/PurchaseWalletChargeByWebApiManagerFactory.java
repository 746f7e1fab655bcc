package app.charge.payment.di.factory;

import app.payment.chain.PaymentManager;
import app.payment.factory.PaymentPurchaseModule;
import app.payment.handler.PaymentHandlerFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to PaymentPurchaseModule.providePurchaseWalletChargeByWebApiManager, a new manager on every get().
 */
public final class PurchaseWalletChargeByWebApiManagerFactory implements Factory<PaymentManager> {
  private final PaymentPurchaseModule module;

  private final Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider;

  public PurchaseWalletChargeByWebApiManagerFactory(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    this.module = module;
    this.chainOfResponsibilityFactoryProvider = chainOfResponsibilityFactoryProvider;
  }

  @Override
  public PaymentManager get() {
    return providePurchaseWalletChargeByWebApiManager(module, chainOfResponsibilityFactoryProvider.get());
  }

  public static PurchaseWalletChargeByWebApiManagerFactory create(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    return new PurchaseWalletChargeByWebApiManagerFactory(module, chainOfResponsibilityFactoryProvider);
  }

  public static PaymentManager providePurchaseWalletChargeByWebApiManager(PaymentPurchaseModule instance,
      PaymentHandlerFactory chainOfResponsibilityFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseWalletChargeByWebApiManager(chainOfResponsibilityFactory));
  }
}
