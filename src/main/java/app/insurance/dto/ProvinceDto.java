/*
 * A mutable province entry with a long id and a title, read from JSON keys "id" and "title". Its
 * setters change the fields that equals and hashCode read, and Address includes one in its own
 * equality and hash.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProvinceDto {

    @SerializedName("id")

    private long provinceId;

    @SerializedName("title")
    private String title;

    public ProvinceDto() {
        this(0L, null, 3, null);
    }

    public ProvinceDto(long provinceId, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.provinceId = provinceId;
        this.title = title;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public ProvinceDto(long provinceId, String title, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : provinceId, (mask & 2) != 0 ? "" : title);
    }

    public final long getProvinceId() {
        return this.provinceId;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Changes this object's hash and that of any Address holding it, so do not call it while
     * either one is a key in a hash-based set or map.
     */
    public final void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Keeps the title non-null, matching the constructor's check.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ProvinceDto) {
            ProvinceDto that = (ProvinceDto) other;
            return this.provinceId == that.provinceId && Intrinsics.areEqual(this.title, that.title);
        } else {
            return false;
        }
    }

    /**
     * Long.hashCode folds the two 32-bit halves of the id together. For id 7 the result is 217
     * plus the title's hash, and an id of 4294967296 folds to 1, so it hashes like id 1.
     */
    public int hashCode() {
        int idHash = Long.hashCode(this.provinceId);
        String title = this.title;
        int titleHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        }

        return idHash * 31 + titleHash;
    }

    public String toString() {
        return "ProvinceDto(id=" + this.provinceId + ", title=" + this.title + ")";
    }
}
