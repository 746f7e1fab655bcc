/*
 * Checks and formats Iranian debit card numbers typed by a user. isCardNumberValid strips dashes,
 * requires exactly 16 ASCII digits and applies the Luhn checksum. putDash turns typed text into
 * dash-separated groups of four for display. INVALID_CARD_NUMBER_MESSAGE is the Persian text for
 * an invalid card entry.
 */
package org.lanraro.sdk.payment;

import java.util.ArrayList;
import java.util.List;

public class CardHelper implements CardHelperInterface {
    public static final String INVALID_CARD_NUMBER_MESSAGE = "لطفا شماره کارت بانکی را به صورت صحیح وارد کنید.";


    /**
     * a basic validation for iranian debit card number
     */
    public boolean isCardNumberValid(String cardNumber) {
        if (cardNumber == null) return false;
        // Dashes are removed first, so "4111-1111-1111-1111" is checked as "4111111111111111".
        cardNumber = cardNumber.replace("-","");
        // Java's \d matches only 0 to 9 by default, so Persian or Arabic digits fail here. This
        // check also makes the parseInt call below always succeed.
        if (!cardNumber.matches("\\d{16}$"))
            return false;
        // Luhn (mod 10) checksum: double every second digit from the right
        int sum = 0;
        boolean alternate = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    // For doubled values 10 to 18, n % 10 + 1 equals the sum of the two digits;
                    // for example, 7 doubled is 14, giving 4 + 1 = 5.
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        // Worked example: for 4111111111111111, the eight undoubled 1s give 8, the seven doubled
        // 1s give 14, and the leading 4 doubled gives 8. The total is 30, so it is valid.
        return (sum % 10 == 0);
    }

    public String putDash(String enteredText) {
        // enteredText must be non-null. Existing dashes are stripped so that re-formatting already
        // dashed text gives the same grouping.
        String cardNumber = enteredText.toString().replace("-","");
        // split into groups of four digits, joined by dashes
        ArrayList chunks = new ArrayList();
        for (int i = 0; i < cardNumber.length(); i = i + 4) {
            chunks.add(cardNumber.substring(i, Math.min(i + 4, cardNumber.length())));
        }
        String result = "";
        if (chunks.size() == 0) return result;
        // Only the first four groups are joined, so anything past 16 characters is dropped. For
        // example, "12345" becomes "1234-5", and "12345678901234567890" becomes
        // "1234-5678-9012-3456".
        switch (chunks.size()) {
            case 1:
                result = (String) chunks.get(0);
                break;
            case 2:
                result = chunks.get(0) + "-" + chunks.get(1);
                break;
            case 3:
                result = chunks.get(0) + "-" + chunks.get(1) + "-" + chunks.get(2);
                break;
            default:
                result = chunks.get(0) + "-" + chunks.get(1) + "-" + chunks.get(2) + "-" + chunks.get(3);
        }
        return result;
    }
}
