/*
 * A mutable city entry with a long id and a title, mapped from JSON keys "id" and "title". Its
 * setters change fields that equals and hashCode read, and Address includes a CityDto in its own
 * equality and hash.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CityDto {

    @SerializedName("id")

    private long cityId;

    @SerializedName("title")
    private String title;

    public CityDto() {
        this(0L, null, 3, null);
    }

    public CityDto(long cityId, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.cityId = cityId;
        this.title = title;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public CityDto(long cityId, String title, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : cityId, (mask & 2) != 0 ? "" : title);
    }

    public final long getCityId() {
        return this.cityId;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Changes the hash of this object and of any Address holding it, so do not call it while
     * either one is a key in a hash-based set or map.
     */
    public final void setCityId(long cityId) {
        this.cityId = cityId;
    }

    /**
     * Rejects null, which keeps the title non-null just as the constructor does.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CityDto) {
            CityDto that = (CityDto) other;
            return this.cityId == that.cityId && Intrinsics.areEqual(this.title, that.title);
        } else {
            return false;
        }
    }

    /**
     * For id 7 the result is 7 * 31 = 217 plus the title's hash; an id of 4294967296 (2 to the
     * 32nd) folds to 1 and hashes like id 1.
     */
    public int hashCode() {
        int idHash = Long.hashCode(this.cityId);
        String title = this.title;
        int titleHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        }

        return idHash * 31 + titleHash;
    }

    public String toString() {
        return "CityDto(id=" + this.cityId + ", title=" + this.title + ")";
    }
}
