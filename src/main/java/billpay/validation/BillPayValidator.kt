package billpay.validation

import app.bill.error.BillAndPayIdFormatException
import app.bill.error.BillIdFormatException
import app.bill.error.PayIdFormatException
import app.bill.model.Bill
import app.bill.model.ServiceType

object BillPayValidator {

    private fun isValidCombined(billId: String, payId: String): Boolean {
        // The last digit of payId becomes the check digit for the joined string.
        billId.stripLeadingZeros().plus(payId.stripLeadingZeros()).also {
            return isValidBillId(it)
        }
    }

    // The last digit is the check digit; the remaining digits are weighted and summed,
    // return false if the check digit does not match
    private fun isValidBillId(s: String): Boolean {
        if (s.any { !it.isDigit() }) return false
        val code = s.substring(0, s.length - 1)
        val checkDigit = s[s.length - 1].toString().toInt()
        return checkDigitMatches(code, checkDigit)
    }


    // The second to last digit is the check digit; the digits before it are weighted and summed,
    // return false if the check digit does not match
    private fun isValidPayId(s: String): Boolean {
        if (s.length < 2 || s.any { !it.isDigit() }) return false
        val code = s.substring(0, s.length - 2)
        val checkDigit = s[s.length - 2].toString().toInt()
        return checkDigitMatches(code, checkDigit)
    }

    // Mod 11 check with weights 2..7 repeating
    private fun checkDigitMatches(code: String, checkDigit: Int): Boolean {
        var flag = 1
        var index = 0
        val listExp = code.trim().reversed().map {
            // Weights run 2,3,4,5,6,7 from the rightmost digit (next to the check digit), then
            // restart at 2 on the seventh digit.
            if (index++ != 0 && (index - 1).rem(6) == 0) {
                flag = 2
            } else {
                flag++
            }
            it.toString().toInt() * flag
        }
        val sum = listExp.sum().rem(11)
        // A check digit of 0 accepts remainder 0 or 1, since 11 - 1 = 10 is not one digit.
        // Example: remainder 3 needs check digit 8.
        return if (checkDigit == 0) {
            (sum == 0 || sum == 1)
        } else {
            11 - sum == checkDigit
        }
    }

    private fun String.stripLeadingZeros(): String {
        // The lookahead keeps one zero, so "00120" becomes "120" and "000" becomes "0".
        return this.replace(Regex("^0+(?!$)"), "").trim()
    }

    fun createPayment(billId: String, payId: String): Bill {
        // Empty ids are rejected first, because the checks below would fail on substring.
        when {
            (billId == "") -> throw BillIdFormatException()
            (payId == "") -> throw PayIdFormatException()
        }

        when {
            isValidBillId(billId).not() -> throw BillIdFormatException()
            isValidPayId(payId).not() -> throw PayIdFormatException()
            isValidCombined(billId, payId).not() -> throw BillAndPayIdFormatException()
        }
        // Amount is payId without its last five digits (year, period, two check digits) times 1000,
        // so "12070160" gives 120000. ServiceType comes from billId's second-to-last digit, and
        // first() throws if no code matches.
        Bill(
            billId,
            payId,
            payId.trim().dropLast(5).toLong() * 1000,
            billId[billId.length - 2].toString().toInt().let { sType ->
                ServiceType.values().first { it.code == sType }
            }).also { return it }
    }
}
