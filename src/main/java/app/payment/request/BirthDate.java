/*
 * Pairs an optional Persian year-month date with an optional day string. Either may be null, and
 * both are fixed once built because the class has no setters.
 */
package app.payment.request;

import app.charge.core.PersianCalendar.PersianDate;
import kotlin.jvm.internal.Intrinsics;

public final class BirthDate {
    private String birthDayDate;
    private PersianDate yearMonthDate;

    public BirthDate() {
        // Mask 3 sets bits 1 and 2, so the masked constructor replaces both arguments with null.
        this((PersianDate) null, (String) null, 3, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public BirthDate(PersianDate yearMonthDate, String birthDayDate) {
        this.yearMonthDate = yearMonthDate;
        this.birthDayDate = birthDayDate;
    }

    public BirthDate(PersianDate yearMonthDate, String birthDayDate, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 of i forces yearMonthDate to null and bit 2 forces birthDayDate to null. A clear
        // bit keeps the value passed in, so i = 2 keeps the date but drops the day.
        this((i & 1) != 0 ? null : yearMonthDate, (i & 2) != 0 ? null : birthDayDate);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BirthDate) && Intrinsics.areEqual(this.yearMonthDate, ((BirthDate) obj).yearMonthDate) && Intrinsics.areEqual(this.birthDayDate, ((BirthDate) obj).birthDayDate);
        }
        return true;
    }

    public final String getBirthDayDate() {
        return this.birthDayDate;
    }

    public final PersianDate getYearMonthDate() {
        return this.yearMonthDate;
    }

    public int hashCode() {
        PersianDate persianDate = this.yearMonthDate;
        int i = 0;
        // A null date or day contributes 0, so a default BirthDate hashes to 0*31 + 0 = 0.
        int hashCode = (persianDate != null ? persianDate.hashCode() : 0) * 31;
        String birthDayDate = this.birthDayDate;
        if (birthDayDate != null) {
            i = birthDayDate.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "BirthDate(yearMonthDate=" + this.yearMonthDate + ", birthDayDate=" + this.birthDayDate + ")";
    }
}
