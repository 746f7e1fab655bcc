package ir.cyvaria.libcore.utils.widget;

import java.util.List;

final class CalendarDaysProvider extends q.c0.d.m_2<List<Integer>> implements q.c0.c.a<List<Integer>> {

    final CalendarWidget calendarWidget;

    CalendarDaysProvider(CalendarWidget calendarWidget) {
        super(0);
        this.calendarWidget = calendarWidget;
    }

    @Override
    public final List<Integer> invoke() {
        return CalendarWidget.getDayList(this.calendarWidget);
    }
}
