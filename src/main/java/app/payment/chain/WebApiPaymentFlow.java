/*
 * Bundles PaymentAssistant with response, text and request handlers and adds no members.
 */
package app.payment.chain;

public interface WebApiPaymentFlow extends PaymentAssistant, ResponseHandler, TextReceiver, PaymentRequestHandler {
}
