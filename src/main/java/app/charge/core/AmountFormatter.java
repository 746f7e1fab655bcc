/*
 * Contract for turning a long amount into display text, with or without unit.
 */
package app.charge.core;

public interface AmountFormatter {
    String formatWithUnit(long value);

    String formatAmount(long value);
}
