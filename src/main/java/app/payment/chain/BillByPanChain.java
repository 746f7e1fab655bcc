package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Pays bills through the BILL_BY_PAN handler; clear, init and addDisposable only call the shared
 * defaults.
 */
public final class BillByPanChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;
    private final List <o.c.e0.b> disposables;

    public BillByPanChain(final PaymentHandlerFactory chainOfResponsibiltyFactory) {
        super();
        this.chainFactory = chainOfResponsibiltyFactory;
        // Begins empty; getDisposables hands out this same list rather than a copy.
        this.disposables = new ArrayList <o.c.e0.b>();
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
    public List <o.c.e0.b> getDisposables() {
        return this.disposables;
    }

    @Override
    public void addDisposable(final o.c.e0.b disposable) {
        PaymentManager.DefaultImpls.addDisposable(this, disposable);
    }

    @Override
    public <T extends Order,K extends PaymentAssistant> void handlePayment(T order, K paymentManagerAssistant, q.c0.c.a<q.w> endPay) {
        // A new handler is built for each bill payment, with this chain passed in.
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.BILL_BY_PAN);

        // If the factory gives no handler, the bill is not paid and endPay never runs.
        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }
}
