package app.payment.chain;

/**
 * Joins PaymentAssistant, ResponseHandler, PaymentResultHandler and MessageSink into a single
 * type.
 */
public interface PaymentEventListener extends PaymentAssistant ,ResponseHandler ,PaymentResultHandler ,MessageSink{
}
