/*
 * Holds a production year's int id and title from JSON keys "id" and "title", with value equality.
 * The no-argument constructor defaults them to 0 and an empty string.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductionYear {

    @SerializedName("id")
    private final int yearId;

    @SerializedName("title")
    private final String title;

    public ProductionYear() {
        this(0, null, 3, null);
    }

    /**
     * Unlike CarModel and PropertyLoss, this constructor accepts a null title. In that case
     * toString prints title=null and hashCode gives the title 0.
     */
    public ProductionYear(int yearId, String title) {
        this.yearId = yearId;
        this.title = title;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public ProductionYear(int yearId, String title, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : yearId, (mask & 2) != 0 ? "" : title);
    }

    public final int getYearId() {
        return this.yearId;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ProductionYear) {
            ProductionYear that = (ProductionYear) other;
            return this.yearId == that.yearId && Intrinsics.areEqual(this.title, that.title);
        } else {
            return false;
        }
    }

    /**
     * For yearId 4 and a null title, the result is 4 * 31 + 0 = 124.
     */
    public int hashCode() {
        int id = this.yearId;
        String title = this.title;
        int titleHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        }

        return id * 31 + titleHash;
    }

    public String toString() {
        return "ProductionYear(id=" + this.yearId + ", title=" + this.title + ")";
    }
}
