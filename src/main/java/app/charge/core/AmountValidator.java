/*
 * Accepts an amount string only when it is non-empty, made solely of digits, has no leading zero,
 * parses as a long and falls within the bounds. Every other case returns false.
 */
package app.charge.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AmountValidator implements AmountRangeRule {
    @Override
    public boolean isInRange(String amount, long min, long max) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        boolean allDigits = false;
        if (!(amount.length() == 0)) {
            char[] charArray = amount.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "(this as java.lang.String).toCharArray()");
            int length = charArray.length;
            int i = 0;
            // allDigits becomes true only when the loop reaches the end without meeting a
            // non-digit; for example, "12a" stops at index 2 and stays false.
            while (true) {
                if (i >= length) {
                    allDigits = true;
                    break;
                } else if (!Character.isDigit(charArray[i])) {
                    break;
                } else {
                    i++;
                }
            }
            // The leading-zero test also rejects "0" itself, so zero never passes, even with min
            // 0. Character.isDigit accepts digits of other scripts too, and parseLong reads those
            // as well.
            if (allDigits && !StringsKt.startsWith(amount, "0", false)) {
                // Bounds are inclusive: "1500" with min 1000 and max 5000 passes. More than 19
                // digits makes parseLong throw NumberFormatException, which gives false.
                long value;
                try {
                    value = Long.parseLong(amount);
                } catch (NumberFormatException e) {
                    return false;
                }
                return min <= value && max >= value;
            }
        }
        return false;
    }
}
