/*
 * Gson-mapped discount entry read from the JSON keys "id" and "title" into final nullable fields,
 * compared, hashed and printed by value.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverDiscount {
    @SerializedName("id")
    private final Integer id;
    @SerializedName("title")
    private final String title;


    public DriverDiscount() {
        // Unlike the other holders here, the defaults are not null: mask 3 sets both bits, so the
        // no-argument form gives id 0 and an empty title.
        this(null, null, 3, null);
    }

    /**
     * This constructor stores nulls as given; only the mask path substitutes 0 and an empty
     * string.
     */
    public DriverDiscount(Integer id, String title) {
        this.id = id;
        this.title = title;
    }


    // Set bits of mask mark the arguments that take their default value.
    public DriverDiscount(Integer id, String title, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? Integer.valueOf(0) : id, (mask & 2) != 0 ? "" : title);
    }


    public final Integer getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DriverDiscount) {
                DriverDiscount driverDiscount = (DriverDiscount)object;
                if (Intrinsics.areEqual(id, driverDiscount.id) && Intrinsics.areEqual(title, driverDiscount.title))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // A null id or title counts as 0 in the 31-based combination, so id 4 with a null title
        // gives 124.
        int result = ((id != null) ? id.hashCode() : 0) * 31;
        String title = this.title;
        return result + ((title != null) ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DriverDiscount(id=" + id + ", title=" + title + ")";
    }
}
