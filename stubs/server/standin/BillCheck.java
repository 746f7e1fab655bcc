/*
 * Part of the backend stand-in (see BackendStandIn): the bill-id / pay-id check a bill payment server makes
 * (mod 11, weights 2..7 from the digit next to the check digit leftwards), and the amount the pay id carries
 * (the pay id without its last five digits, times 1000).
 */
package standin;

final class BillCheck {
    private BillCheck() {
    }

    private static boolean checkDigit(String code, int digit) {
        int sum = 0, weight = 1;
        for (int i = 0; i < code.length(); i++) {
            weight = (i != 0 && i % 6 == 0) ? 2 : weight + 1;
            sum += (code.charAt(code.length() - 1 - i) - '0') * weight;
        }
        int r = sum % 11;
        return digit == 0 ? r < 2 : 11 - r == digit;
    }

    private static String strip(String s) {
        return s.replaceFirst("^0+(?!$)", "");
    }

    static boolean valid(String billId, String payId) {
        if (billId == null || payId == null || !billId.matches("\\d{6,13}") || !payId.matches("\\d{6,13}")) return false;
        String joined = strip(billId) + strip(payId);
        return checkDigit(billId.substring(0, billId.length() - 1), billId.charAt(billId.length() - 1) - '0')
                && checkDigit(payId.substring(0, payId.length() - 2), payId.charAt(payId.length() - 2) - '0')
                && checkDigit(joined.substring(0, joined.length() - 1), joined.charAt(joined.length() - 1) - '0');
    }

    static long amount(String payId) {
        return Long.parseLong(payId.substring(0, payId.length() - 5)) * 1000;
    }
}
