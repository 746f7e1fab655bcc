package app.lib.core.calendar

import app.calendar.util.CalendarUtilKt
import app.charge.core.PersianCalendar.PersianDate

/**
 * The Kotlin forms of CalendarUtilKt used by the calendar widget and the date dialogs.
 */
fun todayDate(): PersianDate = CalendarUtilKt.todayDate()

fun PersianDate.toGregorianString(): String = CalendarUtilKt.toGregorianString(this)
