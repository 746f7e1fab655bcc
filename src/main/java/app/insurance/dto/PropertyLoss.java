/*
 * Holds one loss entry's int id and title from JSON keys "id" and "title". The id is read through
 * getLossId, and equals and hashCode cover both fields.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyLoss {

    @SerializedName("id")
    private final int id;

    @SerializedName("title")
    private final String title;

    public PropertyLoss() {
        this(0, null, 3, null);
    }

    /**
     * A null title throws before either field is set.
     */
    public PropertyLoss(int id, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public PropertyLoss(int id, String title, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : title);
    }

    public final int getLossId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PropertyLoss) {
            PropertyLoss that = (PropertyLoss) other;
            return this.id == that.id && Intrinsics.areEqual(this.title, that.title);
        } else {
            return false;
        }
    }

    /**
     * For id 2 the hash is 62 plus the title's hash, and int arithmetic wraps on overflow.
     */
    public int hashCode() {
        int id = this.id;
        String title = this.title;
        int titleHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        }

        return id * 31 + titleHash;
    }

    public String toString() {
        return "PropertyLoss(id=" + this.id + ", title=" + this.title + ")";
    }
}
