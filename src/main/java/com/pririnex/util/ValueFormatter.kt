package com.pririnex.util

/**
 * Formats the given values.
 */
interface ValueFormatter {

    /**
     * Formats the given number as currency.
     */
    fun formatCurrency(value: Long): String

    /**
     * Formats the given number as currency without currency sign.
     */
    fun formatCurrencyWithoutCurrencySymbol(value: Long): String
}
