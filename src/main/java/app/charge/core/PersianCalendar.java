/*
 * Converts dates between the Gregorian and Persian calendars. Each static method turns a date into
 * a day count from its calendar's base year, shifts that count by 79 days, and splits the result
 * into the other calendar's year, month and day. Both methods take and return the nested mutable
 * PersianDate, which uses zero-based months and one-based days. Both also overwrite the year and
 * day of their argument. Every overridden Calendar method throws AbstractMethodError.
 */
package app.charge.core;

import java.util.Calendar;
import java.util.TimeZone;

public class PersianCalendar extends Calendar {

    protected void computeFields() {
        throw new AbstractMethodError();
    }

    protected void computeTime() {
        throw new AbstractMethodError();
    }

    // The remaining Calendar operations are not supported.
    @Override
    public void add(int field, int amount) {
        throw new AbstractMethodError();
    }

    @Override
    public void roll(int field, boolean up) {
        throw new AbstractMethodError();
    }

    @Override
    public int getMinimum(int field) {
        throw new AbstractMethodError();
    }

    @Override
    public int getMaximum(int field) {
        throw new AbstractMethodError();
    }

    @Override
    public int getGreatestMinimum(int field) {
        throw new AbstractMethodError();
    }

    @Override
    public int getLeastMaximum(int field) {
        throw new AbstractMethodError();
    }

    /**
     * Mutable holder used for dates of either calendar.
     */
    public static class PersianDate {
        public PersianDate(int y, int m, int d){
            this.year=y;
            this.month=m;
            this.day=d;
        }

        private int year, month, day;

        public int getDay() {
            return day;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYear(int year) {
            this.year = year;
        }

        @Override
        public String toString() {
            // The output is unpadded and keeps the zero-based month, e.g. 1378/9/11.
            return String.valueOf(getYear())+"/"+String.valueOf(getMonth())+"/"+String.valueOf(getDay());
        }
    }

    /**
     * Gregorian month lengths for a common year; the conversions add February's leap day
     * separately.
     */
    public static int[] DAYS_IN_MONTH = new int[] {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Persian month lengths used by both conversions: six months of 31 days, five of 30, then one
     * of 29.
     */
    public static int[] DAYS_IN_MONTH_LEAP = new int[] {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};

    static {
        TimeZone.getDefault();
    }

    /**
     * Converts a Gregorian date with a zero-based month to a Persian date with a zero-based month.
     * The given date object is modified.
     */
    public static PersianDate toPersian(PersianDate gregorianDate) {
        if(gregorianDate.getMonth() > 11 || gregorianDate.getMonth() < -11)
            throw new IllegalArgumentException();

        // Counts from 1600; e.g. 2000/0/1 becomes year 400, day 0, which gives 146000 + 100 - 4 +
        // 1 = 146097 days.
        gregorianDate.setYear(gregorianDate.getYear() - 1600);
        gregorianDate.setDay(gregorianDate.getDay() - 1);

        int gregorianDayNo = 365*gregorianDate.getYear() + (int)Math.floor((gregorianDate.getYear() + 3)/4) - (int)Math.floor((gregorianDate.getYear() + 99)/100) + (int)Math.floor((gregorianDate.getYear() + 399)/400);

        for(int i = 0; i < gregorianDate.getMonth(); ++i)
            gregorianDayNo += DAYS_IN_MONTH[i];
        // The offset year has the same leap pattern as the real year because 1600 is a multiple of
        // 400.
        if(gregorianDate.getMonth() > 1 && ((gregorianDate.getYear()%4 == 0 &&
                gregorianDate.getYear()%100 != 0) || (gregorianDate.getYear()%400 == 0)))
            ++gregorianDayNo;
        gregorianDayNo += gregorianDate.getDay();

        int persianDayNo = gregorianDayNo - 79;

        // Splits the count into 33-year cycles of 12053 days and 4-year blocks of 1461 days;
        // 146018 gives 12 cycles plus 1382 days, so the year is 1375.
        int persianNp = (int)Math.floor(persianDayNo/12053);
        persianDayNo %= 12053;

        int persianYear = 979 + 33*persianNp + 4*((int)Math.floor(persianDayNo/1461));

        persianDayNo %= 1461;

        // After a block's 366-day first year, each year has 365 days: 1382 adds 3 years and leaves
        // day 286 of year 1378.
        if(persianDayNo >= 366) {
            persianYear += (int)Math.floor((persianDayNo-1)/365);
            persianDayNo = (persianDayNo-1)%365;
        }

        int persianMonth;
        // The loop stops at the twelfth month, which keeps any leftover days; 286 passes nine
        // months, leaving month 9, day 10, returned as 1378/9/11.
        for(persianMonth = 0; persianMonth < 11 && persianDayNo >= DAYS_IN_MONTH_LEAP[persianMonth]; ++persianMonth)
            persianDayNo -= DAYS_IN_MONTH_LEAP[persianMonth];

        int persianDay = persianDayNo;

        return new PersianDate(persianYear, persianMonth, persianDay + 1);
    }

    /**
     * Converts a Persian date with a zero-based month to a Gregorian date with a zero-based month.
     * The given date object is modified.
     */
    public static PersianDate toGregorian(PersianDate persianDate) {
        try{
            // The stack trace is printed before the IllegalArgumentException is rethrown.
            if(persianDate.getMonth() > 11 || persianDate.getMonth() < -11)
                throw new IllegalArgumentException();
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }

        persianDate.setYear(persianDate.getYear() - 979);
        persianDate.setDay(persianDate.getDay() - 1);

        // Counts 8 leap days per 33 years plus one per 4 years inside the cycle; 1378/9/11 gives
        // 145732 + 276 + 10, and adding 79 gives 146097, which converts back to 2000/0/1.
        int persianDayNo = 365*persianDate.getYear() + (persianDate.getYear()/33)*8 + (int)Math.floor(((persianDate.getYear()%33)+3)/4);

        for(int i = 0; i < persianDate.getMonth(); ++i)
            persianDayNo += DAYS_IN_MONTH_LEAP[i];

        persianDayNo += persianDate.getDay();

        int gregorianDayNo = persianDayNo + 79;

        int gregorianNp = (int)Math.floor(gregorianDayNo/146097);

        gregorianDayNo %= 146097;

        boolean leap = true;
        int gregorianYear = 1600 + 400*gregorianNp;

        // Past the first 36525-day century of a 400-year block, centuries have 36524 days. The
        // decrement and the later increment realign the 4-year split. A day within a century's
        // first 365 days marks a common century year.
        if(gregorianDayNo >= 36525) {
            gregorianDayNo--;
            gregorianYear += 100*((int)Math.floor(gregorianDayNo/36524));

            gregorianDayNo %= 36524;

            if(gregorianDayNo >= 365)
                gregorianDayNo++;
            else
                leap = false;
        }

        gregorianYear += 4*(int)Math.floor(gregorianDayNo/1461);

        gregorianDayNo %= 1461;

        if(gregorianDayNo >= 366) {
            leap = false;

            gregorianDayNo--;
            gregorianYear += (int)Math.floor(gregorianDayNo/365);
            gregorianDayNo %= 365;
        }

        int gregorianMonth;
        // Adding gregorianMonth when it equals 1 gives February 29 days in a leap year.
        for(gregorianMonth = 0; gregorianDayNo >= DAYS_IN_MONTH[gregorianMonth] + (gregorianMonth==1&&leap?gregorianMonth:0); ++gregorianMonth) {
            gregorianDayNo -= DAYS_IN_MONTH[gregorianMonth] + (gregorianMonth==1&&leap?gregorianMonth:0);
        }

        int gregorianDay = gregorianDayNo;

        return new PersianDate(gregorianYear, gregorianMonth, gregorianDay + 1);
    }
}
