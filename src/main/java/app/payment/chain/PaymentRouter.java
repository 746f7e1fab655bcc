package app.payment.chain;

import app.order.model.Order;

/**
 * Chooses a payment manager for an order. route handles purchases, routeCancel handles cancels and
 * routeCharge handles charges, and each is given endPay for completion.
 */
public interface PaymentRouter {
    boolean isSingleSource();

    void route(Order order, PaymentAssistant paymentManager, kotlin.jvm.functions.Function0<kotlin.Unit> endPay, kotlin.jvm.functions.Function1<? super PaymentManager, kotlin.Unit> payManager);

    void routeCancel(Order order, PaymentAssistant paymentManager, kotlin.jvm.functions.Function0<kotlin.Unit> endPay);

    void routeCharge(Order order, PaymentAssistant paymentManager, kotlin.jvm.functions.Function0<kotlin.Unit> endPay);
}
