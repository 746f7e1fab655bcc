/*
 * Describes an insurer with an id, title and logo URL, mapped by Gson from the keys id, title and
 * logoUrl. The three-argument constructor does the assignments. The mask constructor nulls
 * selected arguments before delegating, and the no-argument constructor uses mask 7, so all fields
 * start null. The fields are not final, but only getters are exposed.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Insurer {
    @SerializedName("id")
    private Integer id;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("title")
    private String title;

    public Insurer() {
        this(null, null, null, 7, null);
    }

    public Insurer(Integer id, String title, String logoUrl) {
        super();
        this.id = id;
        this.title = title;
        this.logoUrl = logoUrl;
    }

    public Insurer(Integer id, String title, String logoUrl, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears id, bit 2 clears title and bit 4 clears logoUrl; the marker is ignored.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : logoUrl);
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getLogoUrl() {
        return this.logoUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Insurer) {
                Insurer other = (Insurer) obj;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.logoUrl, other.logoUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int logoUrlHash = 0;
        Integer id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 0x1F;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 0x1F;
        String logoUrl = this.logoUrl;
        if (logoUrl != null) {
            logoUrlHash = logoUrl.hashCode();
        }

        // Example: id 7 with null title and logoUrl gives 7*31 = 217, then (217+0)*31 = 6727, plus
        // 0 = 6727.
        return result + logoUrlHash;
    }

    @Override
    public String toString() {
        return "Insurer(id=" + this.id + ", title=" + this.title + ", logoUrl=" + this.logoUrl + ")";
    }
}
