package org.lanraro.sdk.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class FormatHelper implements FormatHelperInterface {
    @Override
    public String formatPrice(int amount) {
        // Uses the default locale's symbols. For example, 1234567 becomes "1,234,567" where the
        // grouping separator is a comma.
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(amount);
    }

    @Override
    public String formatPrice(String amount) {
        // Throws NumberFormatException for non-numeric text or values outside int range.
        return formatPrice(Integer.valueOf(amount));
    }

    @Override
    public String formatCardNumber(String cardNumber, char separator) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(separator);

        // Zero padding keeps leading zeros and groups by four. For example, "1234567812345678"
        // with '-' becomes "1234-5678-1234-5678".
        DecimalFormat formatter = new DecimalFormat("0000,0000,0000,0000", symbols);
        // Throws on non-digits or on values beyond long range.
        return formatter.format(Long.parseLong(cardNumber));
    }

    @Override
    public String formatMobileNumber(String mobileNumber, char separator) {
        DecimalFormat formatter;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(separator);

        // Long.parseLong drops a leading zero, and the pattern's minimum digit count restores it,
        // so an 11-digit input keeps its leading 0.
        if (mobileNumber.length() == 10)
            formatter = new DecimalFormat("000,000,0000", symbols);
        else if (mobileNumber.length() == 11)
            formatter = new DecimalFormat("0000,000,0000", symbols);
        else if (mobileNumber.length() == 12)
            formatter = new DecimalFormat("00,000,000,0000", symbols);
        else
            formatter = new DecimalFormat("000,000,000,0000", symbols);

        return formatter.format(Long.parseLong(mobileNumber));
    }
}
