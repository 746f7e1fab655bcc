/*
 * Bundles PaymentAssistant with step, response and request handlers and adds no members.
 */
package app.payment.chain;

public interface UssdPaymentManager extends PaymentAssistant, StepHandler, ResponseHandler, PaymentRequestHandler {
}
