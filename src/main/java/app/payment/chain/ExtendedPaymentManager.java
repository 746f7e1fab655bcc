/*
 * Bundles PaymentAssistant with several handler interfaces and adds no members.
 */
package app.payment.chain;

public interface ExtendedPaymentManager extends PaymentAssistant, StepHandler, ControlHandler, ValueHandler, UssdPaymentManager, PaymentRequestHandler {
}
