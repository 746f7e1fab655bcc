/*
 * Declares the phone number checks and conversions, the four prefix forms they recognize, and the
 * exception thrown for any other form.
 */
package com.pririnex.util

interface PhoneNumberUtility {
    fun isPhoneNumberValid(phoneNumber: String): Boolean

    @Throws(PhoneNumberFormatException::class)
    fun normalizePhoneNumber(phoneNumber: String): String

    @Throws(PhoneNumberFormatException::class)
    fun detectPhoneNumberType(phoneNumber: String): PhoneNumberFormatType

    fun eliminateWhiteSpaces(phoneNumber: String): String

    enum class PhoneNumberFormatType {
        Type98,
        Type09,
        TypePlus98,
        Type0098
    }

    class PhoneNumberFormatException : Exception() {
        override val message: String?
            get() = "Invalid phoneNumber format!"
    }
}
