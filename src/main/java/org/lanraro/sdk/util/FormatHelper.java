/*
 * Formats numbers for display: prices with thousands grouping, card numbers in groups of four, and
 * mobile numbers in uneven groups. Card and mobile numbers use a separator chosen by the caller.
 * String inputs are parsed to numbers first, so leading zeros are lost and come back only through
 * the zero padding of each pattern.
 */
package org.lanraro.sdk.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class FormatHelper implements FormatHelperInterface {
    @Override
    public String formatPrice(int amount) {
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(amount);
    }

    @Override
    public String formatPrice(String amount) {
        // Integer.valueOf throws NumberFormatException for non-digit text or for values beyond the
        // int range.
        return formatPrice(Integer.valueOf(amount));
    }

    @Override
    public String formatCardNumber(String cardNumber, char separator) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(separator);

        // DecimalFormat uses only the size of the last group, 4, and the sixteen zeros pad the
        // number to sixteen digits. For example, 1234567812345678 with '-' gives
        // 1234-5678-1234-5678.
        DecimalFormat formatter = new DecimalFormat("0000,0000,0000,0000", symbols);
        return formatter.format(Long.parseLong(cardNumber));
    }

    @Override
    public String formatMobileNumber(String mobileNumber, char separator) {
        String pattern;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(separator);

        // The length counts leading zeros: 09121234567 has 11 characters, so it gets
        // 0000,000,0000.
        if (mobileNumber.length() == 10)
            pattern = "000,000,0000";
        else if (mobileNumber.length() == 11)
            pattern = "0000,000,0000";
        else if (mobileNumber.length() == 12)
            pattern = "00,000,000,0000";
        else
            pattern = "000,000,000,0000";

        return groupByPattern(pattern, Long.parseLong(mobileNumber), symbols);
    }

    /**
     * DecimalFormat cannot make groups of different sizes, so this method pads the value to the
     * pattern's digit count and copies the digits in, putting a separator at each comma. For
     * example, 9121234567 with 0000,000,0000 and '-' pads to 09121234567 and gives 0912-123-4567.
     * Any digits beyond the pattern's length stay in front, ungrouped.
     */
    private static String groupByPattern(String pattern, long value, DecimalFormatSymbols symbols) {
        String plain = pattern.replace(",", "");
        String digits = new DecimalFormat(plain, symbols).format(value);
        int d = digits.length() - plain.length();
        StringBuilder out = new StringBuilder(digits.substring(0, Math.max(d, 0)));
        for (int i = 0; i < pattern.length(); i++) {
            out.append(pattern.charAt(i) == ',' ? symbols.getGroupingSeparator() : digits.charAt(d++));
        }
        return out.toString();
    }
}
