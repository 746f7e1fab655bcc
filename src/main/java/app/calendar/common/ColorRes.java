package app.calendar.common;

import org.lanraro.cyvaria.app.R;

/**
 * Text colours of the calendar days.
 */
public final class ColorRes {
    public static final int dayText = R.color.day_text;
    public static final int selectedDayText = R.color.selected_day_text;
}
