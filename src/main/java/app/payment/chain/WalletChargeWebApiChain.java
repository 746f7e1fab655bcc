/*
 * Sends an order to the handler that the factory builds for WALLET_CHARGE_BY_WEB_API, and keeps a
 * list of RxJava disposables for this chain. processOrder passes this chain and the assistant into
 * the factory, then calls pay with the order and endPay. clear, init and addExecution delegate to
 * PaymentManager.DefaultImpls, the static helpers Kotlin generates for interface default methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class WalletChargeWebApiChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;
    /**
     * An empty list for each instance. getDisposables returns it as is, not a copy, so callers
     * share its contents with this chain.
     */
    private final List <io.reactivex.disposables.Disposable> disposables;

    public WalletChargeWebApiChain(final PaymentHandlerFactory chainOfResponsibilityFactory) {
        super();
        this.chainFactory = chainOfResponsibilityFactory;
        this.disposables = new ArrayList <io.reactivex.disposables.Disposable>();
    }

    @Override
    public void clear() {
        PaymentManager.DefaultImpls.clearAll(this);
    }

    @Override
    public void init() {
        PaymentManager.DefaultImpls.onInit(this);
    }

    @Override
    public List <io.reactivex.disposables.Disposable> getDisposables() {
        return this.disposables;
    }

    @Override
    public void addExecution(final io.reactivex.disposables.Disposable disposable) {
        PaymentManager.DefaultImpls.addDisposable(this, disposable);
    }

    @Override
    public <T extends Order,K extends PaymentAssistant> void processOrder(T order, K paymentManagerAssistant, kotlin.jvm.functions.Function0<kotlin.Unit> endPay) {
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.WALLET_CHARGE_BY_WEB_API);

        // When the factory gives no handler, no charge starts and endPay is not called by this
        // method.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }

}
