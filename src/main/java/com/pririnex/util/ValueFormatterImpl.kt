/*
 * Formats Long amounts for display, either with a fixed currency suffix or without it. -1 becomes
 * a dash, and 0 becomes a plain digit.
 */
package com.pririnex.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ValueFormatterImpl : ValueFormatter {

    override fun formatCurrency(value: Long): String {
        val formattedString: String

        if (value == -1L)
            formattedString = "-"
        else if (value == 0L)
            formattedString = "$value \u0631\u06cc\u0627\u0644"
        else {
            val formatter = DecimalFormat("#,###")
            // US symbols keep the comma as the grouping separator regardless of the device locale.
            // For example, 1234567 gives "1,234,567" and -2500 gives "-2,500".
            formatter.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)

            formattedString = "${formatter.format(value)} \u0631\u06cc\u0627\u0644"
        }

        return formattedString
    }

    override fun formatCurrencyWithoutCurrencySymbol(value: Long): String {
        val formattedString: String

        if (value == -1L)
            formattedString = "-"
        else if (value == 0L)
            formattedString = "" + value
        else {
            val formatter = DecimalFormat("#,###")
            formatter.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)

            formattedString = formatter.format(value)
        }

        return formattedString
    }
}
