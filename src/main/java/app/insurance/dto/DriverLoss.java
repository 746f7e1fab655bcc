/*
 * Gson-mapped loss entry from the JSON keys "id" and "title", with a primitive int id and a title
 * that the main constructor requires to be non-null. Equality compares the id with == and the
 * title with Intrinsics.areEqual.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverLoss {
    @SerializedName("id")

    private final int id;
    @SerializedName("title")
    private final String title;

    public DriverLoss() {
        this(0, null, 3, null);
    }

    public DriverLoss(int id, String title) {
        // Passing null for title fails here before any field is set; the no-argument and mask
        // constructors avoid this by supplying an empty string.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    // Set bits of mask mark the arguments that take their default value.
    public DriverLoss(int id, String title, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : title);
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DriverLoss) {
                DriverLoss driverLoss = (DriverLoss)other;
                if (id == driverLoss.id && Intrinsics.areEqual(title, driverLoss.title))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The int id is used directly as its own hash, so id 3 contributes 93 before the title's
        // hash is added.
        int result = id * 31;
        String title = this.title;
        return result + ((title != null) ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DriverLoss(id=" + id + ", title=" + title + ")";
    }
}
