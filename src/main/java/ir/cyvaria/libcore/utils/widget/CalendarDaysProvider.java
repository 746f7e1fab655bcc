/*
 * Zero-argument Kotlin function bound to one calendar widget; each invoke asks that widget for its
 * year numbers and returns whatever getYearsNumbers gives.
 */
package ir.cyvaria.libcore.utils.widget;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CalendarDaysProvider extends Lambda<List<Integer>> implements Function0<List<Integer>> {

    final CalendarWidget calendarWidget;

    CalendarDaysProvider(CalendarWidget calendarWidget) {
        super(0);
        this.calendarWidget = calendarWidget;
    }

    @Override
    public final List<Integer> invoke() {
        return this.calendarWidget.getYearsNumbers();
    }
}
