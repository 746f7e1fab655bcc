/*
 * Formats a message time as a short Persian label relative to the current moment. Older timestamps
 * get a Jalali year/month/day date. Recent ones get a clock, a fixed Persian word for one or two
 * weekdays back, or a weekday name. Both public methods read "now" once from the system calendar
 * and pass it to every helper, so all checks judge the same instant. Age is counted in whole
 * elapsed days, while the recent cases compare only Calendar weekday numbers. getDetailedDate
 * follows the same branches as getDate but appends the clock to the weekday-based labels.
 */
package org.lanraro.bellchatsdk.util;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.charge.core.PersianCalendar;

public class PersianDateHelperImpl implements PersianDateHelper {

    /**
     * Ages of 7 whole days or more, or of 6 on today's weekday, get a Jalali date. Younger ones are
     * matched by weekday alone,
     * so this age check must run first.
     */
    @Override
    public String getDate(Date timestamp) {
        Date now = Calendar.getInstance().getTime();
        if (showsJalaliDate(timestamp, now)) {
            return getElapsedTimeJalaliDate(timestamp);
        } else {
            if (isItTheSameDayInWeek(timestamp, now)) {
                return getPersianClock(timestamp);
            } else if (isItYesterdayInWeek(timestamp, now)) {
                // Reached when the timestamp's weekday number is one behind today's, including the
                // Sunday-to-Saturday wrap handled in isItYesterdayInWeek.
                return "دیروز";
            } else if (isItTheDayBeforeYesterdayInWeek(timestamp, now)) {
                return "پریروز";
            } else {
                return getDayOfWeek(timestamp);
            }
        }
    }

    @Override
    public String getDetailedDate(Date timestamp) {
        Date now = Calendar.getInstance().getTime();
        if (showsJalaliDate(timestamp, now)) {
            return getElapsedTimeJalaliDate(timestamp);
        } else {
            if (isItTheSameDayInWeek(timestamp, now)) {
                return getPersianClock(timestamp);
            } else if (isItYesterdayInWeek(timestamp, now)) {
                // Labels are joined to the clock with two spaces, e.g. the yesterday word followed
                // by "  9:05".
                return "دیروز" + "  " + getPersianClock(timestamp);
            } else if (isItTheDayBeforeYesterdayInWeek(timestamp, now)) {
                return "پریروز" + "  " + getPersianClock(timestamp);
            } else {
                return getDayOfWeek(timestamp) + "  " + getPersianClock(timestamp);
            }
        }
    }

    /**
     * Timestamps ahead of now give an age of zero or less, so they fall through to weekday
     * matching.
     */
    private boolean showsJalaliDate(Date timestamp, Date now) {
        long elapsedDays = getElapsedDays(timestamp, now);
        // Example: a timestamp on Monday at 23:00, seen the next Monday at 19:00, is 6 days 20
        // hours old, so the age is 6 on the same weekday and this returns true instead of letting
        // it show as a bare clock.
        return elapsedDays >= 7 || (elapsedDays >= 6 && isItTheSameDayInWeek(timestamp, now));
    }

    private String getElapsedTimeJalaliDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        // Calendar.MONTH is zero-based (January is 0) and is passed on as read.
        PersianCalendar.PersianDate obj = PersianCalendar.toPersian(new PersianCalendar.PersianDate(year, month, day));
        // The converted month gets 1 added before printing, so a month of 6 from the converter
        // prints as 7, and no part is zero-padded.
        return obj.getYear() + "/" + String.valueOf(obj.getMonth() + 1) + "/" + obj.getDay();
    }

    private String getDayOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getPersianDay(cal.get(Calendar.DAY_OF_WEEK));
    }

    private String getPersianClock(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // Hours are not padded but minutes are padded to two digits, so 9 h 5 min prints as 9:05
        // and 14 h 30 min as 14:30; seconds are not shown.
        return hour + ":" + ((minute < 10) ? ("0" + minute) : minute);
    }

    private boolean isItTheSameDayInWeek(Date timestamp, Date now) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(timestamp);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(now);
        return cal.get(Calendar.DAY_OF_WEEK) == nowCalendar.get(Calendar.DAY_OF_WEEK);
    }

    private boolean isItYesterdayInWeek(Date timestamp, Date now) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(timestamp);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(now);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a week wrap shows up as
        // -6: now Sunday (1) minus timestamp Saturday (7).
        int diff = nowCalendar.get(Calendar.DAY_OF_WEEK) - cal.get(Calendar.DAY_OF_WEEK);
        return diff == 1 || diff == -6;
    }

    private boolean isItTheDayBeforeYesterdayInWeek(Date timestamp, Date now) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(timestamp);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(now);
        // Same idea two days back: now Monday (2) minus timestamp Saturday (7) gives -5.
        int diff = nowCalendar.get(Calendar.DAY_OF_WEEK) - cal.get(Calendar.DAY_OF_WEEK);
        return diff == 2 || diff == -5;
    }

    private long getElapsedDays(Date timestamp, Date now) {
        long diffInMillisec = now.getTime() - timestamp.getTime();
        // toDays truncates, so 6 days 23 hours counts as 6 and one hour across midnight counts as
        // 0.
        return TimeUnit.MILLISECONDS.toDays(diffInMillisec);
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value to its Persian weekday name, with 1 as Sunday and 7 as
     * Saturday; every branch returns a non-null string.
     */
    @Nullable
    private String getPersianDay(int systemDay) {
        switch (systemDay) {
            case 0:
            case 7:
                return "شنبه";
            case 1:
                return "یکشنبه";
            case 2:
                return "دوشنبه";
            case 3:
                return "سه شنبه";
            case 4:
                return "چهار شنبه";
            case 5:
                return "پنج شنبه";
            case 6:
                return "جمعه";
            default:
                return "جمعه";
        }
    }
}
