package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Pays an order by building a fresh handler chain from the factory on every call. Disposables are
 * collected in a list this instance owns.
 */
public final class ChainPaymentManager implements PaymentManager {
    private final PaymentHandlerFactory chainFactory;
    private final List<o.c.e0.b> disposables;

    public ChainPaymentManager(PaymentHandlerFactory chainOfResponsibiltyFactory) {
        q.c0.d.l_2.e(chainOfResponsibiltyFactory, "chainOfResponsibiltyFactory");
        this.chainFactory = chainOfResponsibiltyFactory;
        this.disposables = new ArrayList<>();
    }

    @Override
    public void clear() {
        PaymentManager.Helper.clearAll(this);
    }

    @Override
    public void init() {
        PaymentManager.Helper.onInit(this);
    }

    @Override
    public List<o.c.e0.b> getDisposables() {
        return disposables;
    }

    @Override
    public void addDisposable(o.c.e0.b disposable) {
        q.c0.d.l_2.e(disposable, "disposable");
        PaymentManager.Helper.addDisposable(this, disposable);
    }

    @Override
    public <T extends Order, K extends PaymentAssistant> void processOrder(T order, K paymentManagerAssistant, q.c0.c.a<q.w> endPay) {
        q.c0.d.l_2.e(order, "order");
        q.c0.d.l_2.e(paymentManagerAssistant, "paymentManagerAssistant");
        q.c0.d.l_2.e(endPay, "endPay");
        // The payment type is always PRILABEX_BY_PAN, whatever the order. When the chain is null
        // nothing is paid and endPay never runs.
        PayHandler chain = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.PRILABEX_BY_PAN);
        if (chain != null) {
            chain.pay(order, endPay);
        }
    }
}
