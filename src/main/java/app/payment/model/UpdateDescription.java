/*
 * Holds a message string and a list of ChangeLog entries, both required to be non-null when passed
 * to the two-argument constructor. The no-argument constructor passes mask 3 to the defaulting
 * constructor, giving an empty message and a new empty ArrayList. The fields are not final but
 * have no setters, so only reflection, such as Gson, replaces them after construction.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDescription {
    @SerializedName("changeLogs")
    private List<ChangeLog> changeLogs;
    @SerializedName("message")
    private String message;

    public UpdateDescription(String message, List<ChangeLog> changeLogs) {
        Intrinsics.checkNotNullParameter(message, "message");
        // A null list throws here; an empty list is accepted.
        Intrinsics.checkNotNullParameter(changeLogs, "changeLogs");
        this.message = message;
        this.changeLogs = changeLogs;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object, in
     * its equals result and in its hash.
     */
    public final List<ChangeLog> getChangeLogs() {
        return this.changeLogs;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateDescription)) {
            return false;
        }
        UpdateDescription updateDescription = (UpdateDescription) o;
        return Intrinsics.areEqual(this.message, updateDescription.message) && Intrinsics.areEqual(this.changeLogs, updateDescription.changeLogs);
    }

    @Override
    public int hashCode() {
        int result = (this.message != null ? this.message.hashCode() : 0) * 31;
        return result + (this.changeLogs != null ? this.changeLogs.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpdateDescription(message=" + this.message + ", changeLogs=" + this.changeLogs + ")";
    }

    public UpdateDescription() {
        // 3 is binary 11, covering both parameters, so message becomes the empty string and
        // changeLogs a new ArrayList.
        this(null, null, 3, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public UpdateDescription(String message, List list, int mask, DefaultConstructorMarker marker) {
        // A new ArrayList is created on every call, so default instances never share one list. Bit
        // 1 replaces message and bit 2 replaces the list.
        this((mask & 1) != 0 ? "" : message, (mask & 2) != 0 ? new ArrayList() : list);
    }
}
