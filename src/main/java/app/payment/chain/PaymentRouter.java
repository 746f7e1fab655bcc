package app.payment.chain;

import app.order.model.Order;

/**
 * Picks the payment path for purchases, cancellations and charges of an order.
 */
public interface PaymentRouter {
    boolean isSingleSource();

    void route(Order order, PaymentAssistant paymentManager, q.c0.c.a<q.w> endPay, q.c0.c.l_2<? super PaymentManager, q.w> payManager);

    void routeCancel(Order order, PaymentAssistant paymentManager, q.c0.c.a<q.w> endPay);

    void routeCharge(Order order, PaymentAssistant paymentManager, q.c0.c.a<q.w> endPay);
}
