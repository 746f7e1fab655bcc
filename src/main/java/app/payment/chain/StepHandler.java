package app.payment.chain;

/**
 * Single-method callback that is handed a Step.
 */
public interface StepHandler {
    void onStep(final Step step);
}
