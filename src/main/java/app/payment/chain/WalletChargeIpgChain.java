/*
 * Sends an order to the handler that the factory builds for WALLET_CHARGE_BY_IPG, and keeps this
 * chain's RxJava disposables. processOrder hands this chain and the assistant to the factory, then
 * passes the order and endPay to the handler's pay. clear, init and addExecution call
 * PaymentManager.DefaultImpls with this instance; those are the static helpers Kotlin generates
 * for interface default methods.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class WalletChargeIpgChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;
    /**
     * A fresh empty list for each instance. getDisposables returns it directly, so edits made by
     * callers change this chain's own list.
     */
    private final List <io.reactivex.disposables.Disposable> disposables;

    public WalletChargeIpgChain(final PaymentHandlerFactory chainOfResponsibilityFactory) {
        super();
        this.chainFactory = chainOfResponsibilityFactory;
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
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.WALLET_CHARGE_BY_IPG);

        // With no handler for this type, the call ends here, no charge starts and endPay is not
        // run.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }

}
