/*
 * processOrder asks the factory for a handler, passing this chain as the manager argument and the
 * caller's assistant as the second. If a handler comes back, its pay receives the order and the
 * endPay callback unchanged. The generic bounds T and K only ensure an Order and a
 * PaymentAssistant; the handler sees them through those types. The disposables list lives on this
 * object and is shared through getDisposables.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Pays through the PRILABEX_BY_WALLET handler; clear, init and addDisposable forward to the
 * PaymentManager defaults.
 */
public final class PrilabexByWalletChain implements PaymentManager {

    /**
     * Set once in the constructor and never replaced. It is not null-checked here, so a null
     * factory only fails, with a NullPointerException, when processOrder runs.
     */
    private final PaymentHandlerFactory chainFactory;
    /**
     * Starts empty for each chain. getDisposables returns this exact list, so changes made by
     * callers are kept here.
     */
    private final List<io.reactivex.disposables.Disposable> disposables;

    public PrilabexByWalletChain(final PaymentHandlerFactory chainOfResponsibiltyFactory) {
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
        // This chain passes itself as the manager, so the handler gets back the object that owns
        // the disposables list.
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.PRILABEX_BY_WALLET);

        // When no handler is made for this type, nothing is paid and endPay is not called by this
        // method.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }

}
