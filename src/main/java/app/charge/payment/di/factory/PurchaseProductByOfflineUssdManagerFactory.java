package app.charge.payment.di.factory;

import app.payment.chain.PaymentManager;
import app.payment.factory.PaymentPurchaseModule;
import app.payment.handler.PaymentHandlerFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to PaymentPurchaseModule.providePurchaseProductByOfflineUssdManager, a new manager on every get().
 */
public final class PurchaseProductByOfflineUssdManagerFactory implements Factory<PaymentManager> {
  private final PaymentPurchaseModule module;

  private final Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider;

  public PurchaseProductByOfflineUssdManagerFactory(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    this.module = module;
    this.chainOfResponsibilityFactoryProvider = chainOfResponsibilityFactoryProvider;
  }

  @Override
  public PaymentManager get() {
    return providePurchaseProductByOfflineUssdManager(module, chainOfResponsibilityFactoryProvider.get());
  }

  public static PurchaseProductByOfflineUssdManagerFactory create(PaymentPurchaseModule module,
      Provider<PaymentHandlerFactory> chainOfResponsibilityFactoryProvider) {
    return new PurchaseProductByOfflineUssdManagerFactory(module, chainOfResponsibilityFactoryProvider);
  }

  public static PaymentManager providePurchaseProductByOfflineUssdManager(PaymentPurchaseModule instance,
      PaymentHandlerFactory chainOfResponsibilityFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseProductByOfflineUssdManager(chainOfResponsibilityFactory));
  }
}
