/*
 * Pays an order by asking the handler factory for a handler chain and passing the order and endPay
 * to that chain. It also owns a list of RxJava disposables; addExecution, clear and init forward
 * to the shared helpers in PaymentManager.DefaultImpls, which add to and dispose that list.
 */
package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

public final class ChainPaymentManager implements PaymentManager {
    private final PaymentHandlerFactory chainFactory;
    /**
     * Filled through addExecution and disposed by clear. clear disposes the entries but does not
     * remove them, so the list keeps every entry ever added.
     */
    private final List<io.reactivex.disposables.Disposable> disposables;

    public ChainPaymentManager(PaymentHandlerFactory chainOfResponsibiltyFactory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chainOfResponsibiltyFactory, "chainOfResponsibiltyFactory");
        this.chainFactory = chainOfResponsibiltyFactory;
        this.disposables = new ArrayList<>();
    }

    @Override
    public void clear() {
        // Disposes every stored disposable via DefaultImpls.disposeAll.
        PaymentManager.DefaultImpls.clearAll(this);
    }

    @Override
    public void init() {
        // onInit has an empty body, so init does nothing here.
        PaymentManager.DefaultImpls.onInit(this);
    }

    @Override
    public List<io.reactivex.disposables.Disposable> getDisposables() {
        return disposables;
    }

    @Override
    public void addExecution(io.reactivex.disposables.Disposable disposable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "disposable");
        // Appends to the list returned by getDisposables, which is this manager's own disposables
        // field.
        PaymentManager.DefaultImpls.addDisposable(this, disposable);
    }

    @Override
    public <T extends Order, K extends PaymentAssistant> void processOrder(T order, K paymentManagerAssistant, kotlin.jvm.functions.Function0<kotlin.Unit> endPay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endPay, "endPay");
        // The payment type is always PRILABEX_BY_PAN, whatever the order. When the chain is null
        // nothing is paid and endPay never runs.
        PayHandler chain = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.PRILABEX_BY_PAN);
        if (chain != null) {
            chain.pay(order, endPay);
        }
    }
}
