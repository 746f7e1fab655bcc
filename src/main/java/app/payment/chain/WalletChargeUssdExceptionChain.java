/*
 * Sends an order to the handler that the factory builds for WALLET_CHARGE_BY_USSD_EXCEPTION, and
 * keeps this chain's RxJava disposables. processOrder passes this chain and the assistant to the
 * factory, then hands the order and endPay to the handler's pay. clear, init and addExecution
 * forward this instance to PaymentManager.DefaultImpls, the static helpers Kotlin generates for
 * interface default methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class WalletChargeUssdExceptionChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;

    /**
     * Each instance gets its own empty list. getDisposables returns this live object, so any edit
     * through it stays on this chain.
     */
    private final List<io.reactivex.disposables.Disposable> disposables;

    public WalletChargeUssdExceptionChain(final PaymentHandlerFactory chainOfResponsibilityFactory) {
        super();
        this.chainFactory = chainOfResponsibilityFactory;
        this.disposables = new ArrayList<io.reactivex.disposables.Disposable>();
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
    public List<io.reactivex.disposables.Disposable> getDisposables() {
        return this.disposables;
    }

    @Override
    public void addExecution(final io.reactivex.disposables.Disposable disposable) {
        PaymentManager.DefaultImpls.addDisposable(this, disposable);
    }

    @Override
    public <T extends Order,K extends PaymentAssistant> void processOrder(T order, K paymentManagerAssistant, kotlin.jvm.functions.Function0<kotlin.Unit> endPay) {
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.WALLET_CHARGE_BY_USSD_EXCEPTION);

        // A missing handler makes the call a no-op, and endPay is never invoked on that path.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }

}
