package app.calendar.util

import app.charge.core.PersianCalendar.PersianDate

/**
 * The Kotlin forms of CalendarUtilKt used by the request validator.
 */
fun containsDigit(str: String): Boolean = CalendarUtilKt.containsDigit(str)

fun currentYear(): Int = CalendarUtilKt.currentYear()

fun Int.isJalaliLeapYear(): Boolean = CalendarUtilKt.isJalaliLeapYear(this)

fun PersianDate.isRangeValid(startDate: PersianDate): Boolean = CalendarUtilKt.isRangeValid(this, startDate)

fun PersianDate.isStartAfterToday(): Boolean = CalendarUtilKt.isStartAfterToday(this)

fun isValidNationalId(input: String): Boolean = CalendarUtilKt.isValidNationalId(input)
