package app.calendar.common;

import org.lanraro.cyvaria.app.R;

/**
 * Backgrounds of the calendar days.
 */
public final class DrawableRes {
    public static final int selectedDayBackground = R.drawable.selected_day_background;
}
