package app.payment.chain;

/**
 * Joins PaymentAssistant, EventHandler and PaymentRequestHandler into a single listener type.
 */
public interface PaymentObserver extends PaymentAssistant, EventHandler, PaymentRequestHandler {
}
