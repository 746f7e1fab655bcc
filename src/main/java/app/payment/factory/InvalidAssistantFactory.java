/*
 * Supplies BillByWalletChain instances for injection: get() fetches the current
 * PaymentHandlerFactory from the wrapped provider and passes it to
 * PaymentPurchaseModule.provideSecondChainAssistant, which constructs a new chain each time.
 * provideInvalidAssistant exposes that step statically, and create builds this factory from the
 * module and the provider.
 */
package app.payment.factory;

import app.payment.chain.BillByWalletChain;
import app.payment.handler.PaymentHandlerFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvalidAssistantFactory implements Provider<BillByWalletChain> {
    private final PaymentPurchaseModule module;
    private final Provider<PaymentHandlerFactory> chainFactoryProvider;

    public InvalidAssistantFactory(PaymentPurchaseModule module, Provider<PaymentHandlerFactory> chainFactoryProvider) {
        this.module = module;
        this.chainFactoryProvider = chainFactoryProvider;
    }

    @Override
    public final BillByWalletChain get() {
        return provideInvalidAssistant(this.module, (PaymentHandlerFactory) this.chainFactoryProvider.get());
    }

    public static InvalidAssistantFactory create(PaymentPurchaseModule module, Provider<PaymentHandlerFactory> chainFactoryProvider) {
        return new InvalidAssistantFactory(module, chainFactoryProvider);
    }

    public static final BillByWalletChain provideInvalidAssistant(PaymentPurchaseModule module, PaymentHandlerFactory chainFactory) {
        BillByWalletChain res = module.provideSecondChainAssistant(chainFactory);
        // A null result from the module fails here instead of being injected.
        Preconditions.checkNotNullFromProvides(res);
        return res;
    }
}
