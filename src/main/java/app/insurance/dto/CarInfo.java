/*
 * Bundles the ids chosen for a car (brand, model, production year and an optional using type) with
 * a release-date string, under Gson field names. It has no no-argument constructor. Every
 * constructed instance has a non-null releaseDate, while usingTypeId may be null. equals, hashCode
 * and toString cover all five fields.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarInfo {

    @SerializedName("brandId")
    private final long brandId;

    @SerializedName("modelId")
    private final long modelId;

    @SerializedName("productionYearId")
    private final long productionYearId;

    @SerializedName("releaseDate")
    private final String releaseDate;

    /**
     * Boxed Long, so absence is null; by default Gson leaves a null field out of its JSON output
     * unless null serialization is turned on.
     */
    @SerializedName("usingTypeId")
    private final Long usingTypeId;

    public CarInfo(long brandId, long modelId, long productionYearId, String releaseDate, Long usingTypeId) {
        Intrinsics.checkNotNullParameter(releaseDate, "releaseDate");
        this.brandId = brandId;
        this.modelId = modelId;
        this.productionYearId = productionYearId;
        this.releaseDate = releaseDate;
        this.usingTypeId = usingTypeId;
    }

    // Replaces usingTypeId with null when bit 16 is set in mask.
    public CarInfo(long brandId, long modelId, long productionYearId, String releaseDate, Long usingTypeId, int mask, DefaultConstructorMarker marker) {
        // Only bit 16 is tested because only the fifth parameter has a default. Mask 16 gives a
        // null usingTypeId, and a mask such as 15 passes every argument through unchanged.
        this(brandId, modelId, productionYearId, releaseDate, (mask & 16) != 0 ? null : usingTypeId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CarInfo) {
            CarInfo that = (CarInfo) other;
            return this.brandId == that.brandId && this.modelId == that.modelId && this.productionYearId == that.productionYearId && Intrinsics.areEqual(this.releaseDate, that.releaseDate) && Intrinsics.areEqual(this.usingTypeId, that.usingTypeId);
        } else {
            return false;
        }
    }

    /**
     * The three ids go through Long.hashCode, which folds the upper 32 bits into the lower 32. All
     * five hashes are then combined with multiplier 31 in declaration order, and a null
     * releaseDate or usingTypeId counts as 0.
     */
    public int hashCode() {
        int brandIdHash = Long.hashCode(this.brandId);
        int modelIdHash = Long.hashCode(this.modelId);
        int productionYearIdHash = Long.hashCode(this.productionYearId);
        String releaseDate = this.releaseDate;
        int usingTypeIdHash = 0;
        int releaseDateHash;
        if (releaseDate != null) {
            releaseDateHash = releaseDate.hashCode();
        } else {
            releaseDateHash = 0;
        }

        Long usingTypeId = this.usingTypeId;
        if (usingTypeId != null) {
            usingTypeIdHash = usingTypeId.hashCode();
        }

        return (((brandIdHash * 31 + modelIdHash) * 31 + productionYearIdHash) * 31 + releaseDateHash) * 31 + usingTypeIdHash;
    }

    public String toString() {
        return "CarInfo(brandId=" + this.brandId + ", modelId=" + this.modelId + ", productionYearId=" + this.productionYearId + ", releaseDate=" + this.releaseDate + ", usingTypeId=" + this.usingTypeId + ")";
    }
}
