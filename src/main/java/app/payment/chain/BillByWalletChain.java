/*
 * Sends an order to the handler that the factory builds for the BILL_BY_WALLET type, and keeps
 * this chain's RxJava disposables. processOrder gives the factory this chain and the assistant,
 * then calls pay on the result with the order and endPay. clear, init and addExecution forward
 * this instance to PaymentManager.DefaultImpls, which holds the static helpers Kotlin generates
 * for interface default methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class BillByWalletChain implements PaymentManager {
    private final PaymentHandlerFactory chainFactory;
    /**
     * Created empty for each instance. getDisposables exposes this live list, not a copy, so edits
     * made through it stay on this chain.
     */
    private final List <io.reactivex.disposables.Disposable> disposables;

    public BillByWalletChain(final PaymentHandlerFactory chainOfResponsibiltyFactory) {
        super();
        this.chainFactory = chainOfResponsibiltyFactory;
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
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.BILL_BY_WALLET);

        // A null handler means no payment starts, and this method never calls endPay on that path.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }

}
