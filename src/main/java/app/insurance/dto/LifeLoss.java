/*
 * Represents a life-loss option with an int id and a required title, read through the Gson keys id
 * and title. The no-argument constructor uses mask 3, which gives id 0 and an empty title instead
 * of null. As a result, every construction path shown here leaves title non-null.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LifeLoss {
    @SerializedName("id")
    private final int id;
    @SerializedName("title")
    private final String title;

    public LifeLoss() {
        this(0, null, 3, null);
    }

    public LifeLoss(int id, String title) {
        super();
        // A null title throws here before any field is set, so a caller who wants the default must
        // go through the mask constructor.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    public LifeLoss(int id, String title, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults id to 0 and bit 2 defaults title to an empty string; the marker is not
        // read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : title);
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LifeLoss) {
                LifeLoss other = (LifeLoss) obj;
                if (this.id == other.id && Intrinsics.areEqual(this.title, other.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int id = this.id;
        String title = this.title;
        // The int id serves as its own hash, so id 3 contributes 93 before the title's hash is
        // added.
        return id * 0x1F + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LifeLoss(id=" + this.id + ", title=" + this.title + ")";
    }
}
