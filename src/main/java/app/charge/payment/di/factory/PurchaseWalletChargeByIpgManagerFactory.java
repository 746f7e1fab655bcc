package app.charge.payment.di.factory;

import app.payment.chain.PaymentManager;
import app.payment.factory.PaymentPurchaseModule;
import app.payment.handler.PaymentHandlerFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to PaymentPurchaseModule.providePurchaseWalletChargeByIpgManager, a new manager on every get().
 */
public final class PurchaseWalletChargeByIpgManagerFactory implements Factory<PaymentManager> {
  private final PaymentPurchaseModule module;

  private final Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider;

  public PurchaseWalletChargeByIpgManagerFactory(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    this.module = module;
    this.chainOfResponsibilityFactoryProvider = chainOfResponsibilityFactoryProvider;
  }

  @Override
  public PaymentManager get() {
    return providePurchaseWalletChargeByIpgManager(module, chainOfResponsibilityFactoryProvider.get());
  }

  public static PurchaseWalletChargeByIpgManagerFactory create(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    return new PurchaseWalletChargeByIpgManagerFactory(module, chainOfResponsibilityFactoryProvider);
  }

  public static PaymentManager providePurchaseWalletChargeByIpgManager(PaymentPurchaseModule instance,
      PaymentHandlerFactory chainOfResponsibilityFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseWalletChargeByIpgManager(chainOfResponsibilityFactory));
  }
}
