package app.charge.core.util

import app.calendar.util.CalendarUtilKt
import app.charge.core.PersianCalendar.PersianDate

/**
 * Gives a Persian date as its Gregorian "yyyy-MM-dd" text.
 */
fun PersianDate.toGregorianString(): String = CalendarUtilKt.toGregorianString(this)
