package app.payment.chain;

/**
 * Unit of work with no arguments, handed to StepHandler.
 */
public interface Step {
    void execute();
}
