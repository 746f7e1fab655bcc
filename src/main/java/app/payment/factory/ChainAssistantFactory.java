/*
 * Supplies BillByPanChain instances for injection: get() pulls the current PaymentHandlerFactory
 * from the wrapped provider and passes it to PaymentPurchaseModule.provideChainAssistant, which
 * constructs a new chain on every call. provideAssistant runs the same construction statically
 * without a Provider instance, and create is the static way to build this factory from a module
 * and a provider.
 */
package app.payment.factory;

import app.payment.chain.BillByPanChain;
import app.payment.handler.PaymentHandlerFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChainAssistantFactory implements Provider<BillByPanChain> {
    private final PaymentPurchaseModule module;
    private final Provider<PaymentHandlerFactory> chainFactoryProvider;

    public ChainAssistantFactory(PaymentPurchaseModule module, Provider<PaymentHandlerFactory> chainFactoryProvider) {
        this.module = module;
        this.chainFactoryProvider = chainFactoryProvider;
    }

    @Override
    public final BillByPanChain get() {
        return provideAssistant(this.module, (PaymentHandlerFactory) this.chainFactoryProvider.get());
    }

    public static ChainAssistantFactory create(PaymentPurchaseModule module, Provider<PaymentHandlerFactory> chainFactoryProvider) {
        return new ChainAssistantFactory(module, chainFactoryProvider);
    }

    public static final BillByPanChain provideAssistant(PaymentPurchaseModule module, PaymentHandlerFactory chainFactory) {
        BillByPanChain res = module.provideChainAssistant(chainFactory);
        // Throws if the module returned null, so a null chain is never handed out for injection.
        Preconditions.checkNotNullFromProvides(res);
        return res;
    }
}
