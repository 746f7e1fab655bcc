package app.payment.chain;

/**
 * Bundles PaymentAssistant with control, value, event, observer and callback handlers and adds no
 * members.
 */
public interface PaymentManagerComposite extends PaymentAssistant, ControlHandler, ValueHandler, EventHandler, PaymentObserver, CallbackHandler {
}
