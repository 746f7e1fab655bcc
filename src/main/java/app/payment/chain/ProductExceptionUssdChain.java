/*
 * Sends an order to the handler that the factory builds for PRODUCT_BY_EXCEPTION_USSD, and keeps a
 * list of RxJava disposables for this chain. processOrder supplies this chain and the assistant to
 * the factory, then hands the order and endPay to the handler's pay. clear, init and addExecution
 * call PaymentManager.DefaultImpls with this instance; those are the static helpers Kotlin
 * generates for interface default methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class ProductExceptionUssdChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;
    /**
     * Each instance begins with an empty list. getDisposables returns this object itself, so edits
     * by callers change this chain's own state.
     */
    private final List<io.reactivex.disposables.Disposable> disposables;

    public ProductExceptionUssdChain(final PaymentHandlerFactory chainOfResponsibilityFactory) {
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
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.PRODUCT_BY_EXCEPTION_USSD);

        // A null handler means the method does nothing, and endPay is left uncalled on this path.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }
}
