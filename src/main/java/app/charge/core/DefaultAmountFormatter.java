/*
 * Formats amounts with US grouping separators, optionally followed by a fixed unit suffix, and
 * treats -1 as an unknown value shown as a dash.
 */
package app.charge.core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class DefaultAmountFormatter implements AmountFormatter {
    @Override
    public String formatWithUnit(long value) {
        String returnValue;
        // Only -1 is the dash sentinel; other negatives go through the formatter, so -1500 gives
        // "-1,500" plus the suffix.
        if (value == -1L) {
            returnValue = "-";
        } else if (value == 0L) {
            returnValue = value + " \u0631\u06cc\u0627\u0644";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            // US symbols keep comma grouping and ASCII digits whatever the device locale, so
            // 1234567 becomes "1,234,567".
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);

            decimalFormat.setDecimalFormatSymbols(symbols);
            returnValue = decimalFormat.format(value) + " \u0631\u06cc\u0627\u0644";
        }
        return returnValue;
    }

    @Override
    public String formatAmount(long value) {
        String returnValue;
        if (value == -1L) {
            returnValue = "-";
        } else if (value == 0L) {
            returnValue = String.valueOf(value);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);

            decimalFormat.setDecimalFormatSymbols(symbols);
            returnValue = decimalFormat.format(value);
        }
        return returnValue;
    }
}
