/*
 * Sends an order to the handler that the factory builds for PRODUCT_BY_INTERNET_OFFLINE_USSD, and
 * holds this chain's RxJava disposables. processOrder passes this chain and the assistant into the
 * factory, then calls pay with the order and endPay. clear, init and addExecution hand this
 * instance to PaymentManager.DefaultImpls, the static helpers Kotlin emits for interface default
 * methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class ProductInternetOfflineUssdChain implements PaymentManager {
    private final PaymentHandlerFactory chainFactory;
    /**
     * An empty list is created for each instance. getDisposables hands out this same list, not a
     * copy, so callers share its contents with the chain.
     */
    private final List<io.reactivex.disposables.Disposable> disposables;

    public ProductInternetOfflineUssdChain(final PaymentHandlerFactory chainOfResponsibilityFactory) {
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
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.PRODUCT_BY_INTERNET_OFFLINE_USSD);

        // With no handler for this type, no payment starts and endPay is not invoked here.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }
}
