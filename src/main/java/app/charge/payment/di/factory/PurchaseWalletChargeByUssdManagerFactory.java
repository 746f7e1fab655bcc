package app.charge.payment.di.factory;

import app.payment.chain.PaymentManager;
import app.payment.factory.PaymentPurchaseModule;
import app.payment.handler.PaymentHandlerFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to PaymentPurchaseModule.providePurchaseWalletChargeByUssdManager, a new manager on every get().
 */
public final class PurchaseWalletChargeByUssdManagerFactory implements Factory<PaymentManager> {
  private final PaymentPurchaseModule module;

  private final Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider;

  public PurchaseWalletChargeByUssdManagerFactory(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    this.module = module;
    this.chainOfResponsibilityFactoryProvider = chainOfResponsibilityFactoryProvider;
  }

  @Override
  public PaymentManager get() {
    return providePurchaseWalletChargeByUssdManager(module, chainOfResponsibilityFactoryProvider.get());
  }

  public static PurchaseWalletChargeByUssdManagerFactory create(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    return new PurchaseWalletChargeByUssdManagerFactory(module, chainOfResponsibilityFactoryProvider);
  }

  public static PaymentManager providePurchaseWalletChargeByUssdManager(PaymentPurchaseModule instance,
      PaymentHandlerFactory chainOfResponsibilityFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseWalletChargeByUssdManager(chainOfResponsibilityFactory));
  }
}
