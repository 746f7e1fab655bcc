/*
 * Sends an order to the handler that the factory builds for PRODUCT_BY_USSD, and keeps this
 * chain's RxJava disposables. processOrder hands this chain and the assistant to the factory, then
 * calls pay with the order and endPay. clear, init and addExecution pass this instance to
 * PaymentManager.DefaultImpls, the static helpers Kotlin generates for interface default methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class ProductUssdChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;
    /**
     * Each instance gets its own empty list. getDisposables returns this same list, so callers
     * edit the chain's state directly.
     */
    private final List<io.reactivex.disposables.Disposable> disposables;

    public ProductUssdChain(final PaymentHandlerFactory chainOfResponsibilityFactory) {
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
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.PRODUCT_BY_USSD);

        // A null handler stops the call here. No payment is made and endPay is not invoked by this
        // method.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }
}
