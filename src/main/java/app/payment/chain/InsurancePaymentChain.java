/*
 * Sends an order to the handler that the factory builds for the INSURANCE_PAYMENT type, and keeps
 * a list of RxJava disposables for this chain. processOrder passes this chain and the assistant to
 * the factory, then passes the order and endPay to the handler's pay. clear, init and addExecution
 * delegate to PaymentManager.DefaultImpls, which are the static helpers Kotlin generates for
 * interface default methods. The constructor is marked for javax.inject, so an injector can supply
 * the factory.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public final class InsurancePaymentChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;
    /**
     * A fresh empty list for each instance. getDisposables returns it directly, so callers share
     * and change this chain's own list.
     */
    private final List<io.reactivex.disposables.Disposable> disposables;
    /**
     * The constructor carries javax.inject's Inject annotation, which lets a dependency injector
     * build this chain with its factory.
     */
    @Inject
    public InsurancePaymentChain(final PaymentHandlerFactory chainOfResponsibiltyFactory) {
        super();
        this.chainFactory = chainOfResponsibiltyFactory;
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
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.INSURANCE_PAYMENT);

        // If there is no handler for INSURANCE_PAYMENT, the call ends quietly and endPay is not
        // run here.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }

}
