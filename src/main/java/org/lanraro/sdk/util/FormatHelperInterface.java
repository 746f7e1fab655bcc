/*
 * Contract for formatting prices, card numbers and mobile numbers as display strings.
 */
package org.lanraro.sdk.util;

public interface FormatHelperInterface {
    String formatPrice(int amount);

    String formatPrice(String amount);

    String formatCardNumber(String cardNumber, char separator);

    String formatMobileNumber(String mobileNumber, char separator);
}
