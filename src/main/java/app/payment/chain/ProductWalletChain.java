/*
 * Sends an order to the handler that the factory builds for PRODUCT_BY_WALLET, and keeps this
 * chain's RxJava disposables. processOrder supplies this chain and the assistant to the factory,
 * then passes the order and endPay to the handler's pay. clear, init and addExecution delegate to
 * PaymentManager.DefaultImpls, the static helpers Kotlin generates for interface default methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class ProductWalletChain implements PaymentManager {
    private final PaymentHandlerFactory chainFactory;
    /**
     * Created empty for each instance. getDisposables returns this object itself, so anything
     * added through it stays on this chain.
     */
    private final List<io.reactivex.disposables.Disposable> disposables;

    public ProductWalletChain(final PaymentHandlerFactory chainOfResponsibiltyFactory) {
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
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.PRODUCT_BY_WALLET);

        // If the factory yields no handler, the method returns without paying and endPay is not
        // called here.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }

}
