/*
 * Sends an order to the handler that the factory builds for PRODUCT_BY_WEB_API, and keeps a list
 * of RxJava disposables for this chain. processOrder passes this chain and the assistant to the
 * factory, then runs pay with the order and endPay. clear, init and addExecution forward this
 * instance to PaymentManager.DefaultImpls, the static helpers Kotlin generates for interface
 * default methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class ProductWebApiChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;
    /**
     * Begins empty for each chain. getDisposables returns this live list, not a copy, so callers
     * share and change it.
     */
    private final List<io.reactivex.disposables.Disposable> disposables;

    public ProductWebApiChain(final PaymentHandlerFactory chainOfResponsibilityFactory) {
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
    public <T extends Order, K extends PaymentAssistant> void processOrder(T order, K paymentManagerAssistant, kotlin.jvm.functions.Function0<kotlin.Unit> endPay) {
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.PRODUCT_BY_WEB_API);

        // A null result from the factory means no payment and no endPay call from this method.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }
}
