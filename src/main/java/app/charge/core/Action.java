package app.charge.core;

/**
 * Parameterless operation with no result.
 */
public interface Action {

    void perform();
}
