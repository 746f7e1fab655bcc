/*
 * Validates, classifies and normalizes phone number strings by their prefix. normalizePhoneNumber
 * strips whitespace, detects the prefix type, and rewrites every accepted form so that it starts
 * with "98".
 */
package com.pririnex.util

import com.pririnex.util.PhoneNumberUtility.PhoneNumberFormatException
import com.pririnex.util.PhoneNumberUtility.PhoneNumberFormatType

class PhoneNumberUtilityImpl : PhoneNumberUtility {

    /**
     * && binds tighter than ||, so each prefix is paired with its own exact length. For example,
     * "+98" needs 13 characters.
     */
    override fun isPhoneNumberValid(phoneNumber: String): Boolean =
        phoneNumber.length == 11 && phoneNumber.startsWith("09") ||
            phoneNumber.length == 12 && phoneNumber.startsWith("98") ||
            phoneNumber.length == 13 && phoneNumber.startsWith("+98") ||
            phoneNumber.length == 14 && phoneNumber.startsWith("0098")

    @Throws(PhoneNumberFormatException::class)
    override fun detectPhoneNumberType(phoneNumber: String): PhoneNumberFormatType {
        // Only the prefix decides the type; length is checked only by isPhoneNumberValid. None of
        // the four prefixes starts another one, so the branch order does not change the result.
        return when {
            phoneNumber.startsWith("09") -> PhoneNumberFormatType.Type09
            phoneNumber.startsWith("98") -> PhoneNumberFormatType.Type98
            phoneNumber.startsWith("+98") -> PhoneNumberFormatType.TypePlus98
            phoneNumber.startsWith("0098") -> PhoneNumberFormatType.Type0098
            else -> throw PhoneNumberFormatException()
        }
    }

    @Throws(PhoneNumberFormatException::class)
    override fun normalizePhoneNumber(phoneNumber: String): String {
        val whiteSpaceEliminatedPhoneNumber = eliminateWhiteSpaces(phoneNumber)
        val phoneNumberType = detectPhoneNumberType(whiteSpaceEliminatedPhoneNumber)

        var normalizedPhoneNumber = whiteSpaceEliminatedPhoneNumber
        when (phoneNumberType) {
            PhoneNumberUtility.PhoneNumberFormatType.Type98 -> normalizedPhoneNumber = whiteSpaceEliminatedPhoneNumber
            // For example, "0912 345 6789" becomes "09123456789", then "98" + "9123456789" =
            // "989123456789". "+98…" drops one character and "0098…" drops two.
            PhoneNumberUtility.PhoneNumberFormatType.Type09 -> normalizedPhoneNumber = "98" + whiteSpaceEliminatedPhoneNumber.substring(1)
            PhoneNumberUtility.PhoneNumberFormatType.TypePlus98 -> normalizedPhoneNumber = whiteSpaceEliminatedPhoneNumber.substring(1)
            PhoneNumberUtility.PhoneNumberFormatType.Type0098 -> normalizedPhoneNumber = whiteSpaceEliminatedPhoneNumber.substring(2)
        }
        return normalizedPhoneNumber
    }

    override fun eliminateWhiteSpaces(phoneNumber: String): String {
        // Splitting on each whitespace character and joining the pieces removes all spaces, tabs
        // and line breaks.
        return phoneNumber.split("""\s""".toRegex()).joinToString("")
    }
}
