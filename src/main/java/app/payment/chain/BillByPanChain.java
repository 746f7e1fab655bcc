/*
 * Sends an order to the payment handler that the factory builds for the BILL_BY_PAN type, and
 * keeps a list of RxJava disposables for this chain. processOrder gets a handler from the factory,
 * giving it this chain and the assistant, then hands the handler the order and the endPay
 * callback. clear, init and addExecution pass this instance to PaymentManager.DefaultImpls, the
 * static helpers Kotlin generates for interface default methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class BillByPanChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;
    /**
     * Each chain starts with its own empty list. getDisposables returns this same object rather
     * than a copy, so any change a caller makes to it changes this chain's state.
     */
    private final List <io.reactivex.disposables.Disposable> disposables;

    public BillByPanChain(final PaymentHandlerFactory chainOfResponsibiltyFactory) {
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
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.BILL_BY_PAN);

        // If the factory gives back no handler for this type, the method returns without paying
        // and never runs endPay itself.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }
}
