package app.payment.chain;

/**
 * Action with no arguments, handed to CallbackHandler with a type.
 */
public interface Trigger {
    void fire();
}
