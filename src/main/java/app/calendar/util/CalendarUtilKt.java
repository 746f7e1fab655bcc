package app.calendar.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.charge.core.PersianCalendar;
import app.charge.core.PersianCalendar.PersianDate;

import kotlin.ranges.IntRange;
import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

/**
 * Static helpers for Iranian calendar dates and for checking input strings.
 */
public final class CalendarUtilKt {

    /**
     * Check if passed year is Jalali leap year or not
     * @param jalaliYear the jalali year
     */
    public static final boolean isJalaliLeapYear(int jalaliYear) {
        // Years in the 33-year cycle whose remainder marks a leap year. Example: 1403 % 33 = 17,
        // so 1403 is leap. A negative year gives a negative remainder and is never leap.
        int[] leapingYears = new int[]{1, 5, 9, 13, 17, 22, 26, 30};
        int mod = jalaliYear % 33;
        for (int leap : leapingYears) {
            if (leap == mod) return true;
        }
        return false;
    }

    /**
     * Converts an Iranian date to a Date that orders by year, then month, then day.
     */
    public static final Date toDate(PersianDate yearMonthDate) {
        // The Iranian year, month and day are encoded as digits of one number. The resulting
        // Date is only good for ordering two dates against each other, not as a real instant.
        return new Date(yearMonthDate.getYear() * 10000L + yearMonthDate.getMonth() * 100L + yearMonthDate.getDay());
    }

    public static final int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static final PersianDate todayDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        PersianDate yearMonthDate = PersianCalendar.toPersian(new PersianDate(year, month, day));
        return yearMonthDate;
    }

    public static final String toGregorianString(PersianDate date) {
        if (date != null) {
            PersianDate gregorianDate = PersianCalendar.toGregorian(new PersianDate(date.getYear(), date.getMonth(), date.getDay()));
            // UTC is used on both the calendar and the formatter so the day cannot shift across a
            // zone boundary. The time of day left over from now never reaches the "yyyy-MM-dd"
            // output.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.set(Calendar.YEAR, gregorianDate.getYear());
            calendar.set(Calendar.MONTH, gregorianDate.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, gregorianDate.getDay());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String format = simpleDateFormat.format(calendar.getTime());
            return format;
        }
        // A null date gives an empty string instead of throwing.
        return "";
    }


    /*
    /
        V
        A
        L
        I
          D
          A
          T
          I
          O
          N
          /
      /
      */

    public static final boolean isPhoneNumber(String phoneNumber) {
        Pattern p = Pattern.compile("(\\d{11})");
        Matcher m = p.matcher(phoneNumber);
        // find() accepts any run of 11 digits anywhere in the text, so "a09123456789b" and a
        // 12-digit string both pass. A null argument throws.
        return m.find();
    }

    public static final boolean isCardNumber(String cardNumber) {
        Pattern p = Pattern.compile("(\\d{16})");
        Matcher m = p.matcher(cardNumber);
        // Same rule as for phone numbers: any 16-digit run anywhere in the text passes.
        return m.find();
    }

    public static final boolean isRangeValid(PersianDate selectedEndDate, PersianDate startDate) {
        Date endDate = toDate(selectedEndDate);
        Date startDateDate = toDate(startDate);
        // Equal start and end dates count as a valid range.
        return endDate.after(startDateDate) || Objects.equals(startDateDate, endDate);
    }

    public static final boolean isStartAfterToday(PersianDate selectedStartDate) {
        Date todayDate = toDate(todayDate());
        Date startDateDate = toDate(selectedStartDate);
        // Strictly after today: a start date of today returns false.
        return startDateDate.after(todayDate);
    }

    /**
     * Checks a ten digit national id against its check digit (weighted sum modulo 11). The digits
     * may be Persian (the field shows them so): \p{Nd} is what \d means in Android's regex.
     */
    public static final boolean isValidNationalId(String input) {
        if (!new Regex("^\\p{Nd}{10}$").matches(input)) {
            return false;
        }
        char[] chars = input.toCharArray();
        ArrayList<Integer> list = new ArrayList<>(chars.length);
        for (char ch : chars) {
            list.add(Character.getNumericValue(ch));
        }
        // The tenth digit is the check digit. The weighted digits before it are compared against
        // it.
        int checkDigit = ((Number) list.get(9)).intValue();
        Iterable<Integer> range = new IntRange(0, 8);
        Collection<Integer> destination1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            destination1.add(((Number) list.get(index)).intValue() * (10 - index));
        }
        int sum = CollectionsKt.sumOfInt(destination1) % 11;
        // With r = sum % 11, the check digit must equal r when r < 2, and 11 - r otherwise.
        // Example: r = 7 requires a check digit of 4.
        return (sum < 2 && checkDigit == sum) || (sum >= 2 && ((11 - sum) == checkDigit));
    }

    public static final boolean containsDigit(String str) {
        return (new Regex(".*\\d.*").matches(str));
    }
}
