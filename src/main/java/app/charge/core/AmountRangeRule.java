/*
 * Declares a check that a string amount lies between two long bounds.
 */
package app.charge.core;

public interface AmountRangeRule {
    boolean isInRange(String amount, long min, long max);
}
