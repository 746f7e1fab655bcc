/*
 * Bundles PaymentAssistant with step, response, parameter and request handlers and adds no
 * members.
 */
package app.payment.chain;

public interface OfflinePaymentManager extends PaymentAssistant, StepHandler, ResponseHandler, ParamHandler, UssdPaymentManager, PaymentRequestHandler {
}
