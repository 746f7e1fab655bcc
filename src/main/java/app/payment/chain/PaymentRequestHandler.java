package app.payment.chain;

import app.order.model.Order;

/**
 * Same inputs as processOrder: an order, an assistant and the endPay callback.
 */
public interface PaymentRequestHandler {
    void processRequest(final Order order, final PaymentAssistant paymentEventListener, final kotlin.jvm.functions.Function0<kotlin.Unit> endPay);
}
