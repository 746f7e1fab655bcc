/*
 * Carries an address as a province id, a city id, a postal code and a description, all nullable
 * and null by default, under Gson field names. Unlike Address, it stores plain ids rather than
 * nested province and city objects. equals, hashCode and toString read all four fields.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestAddress {

    /**
     * Null by default. By default Gson leaves null fields out of serialized JSON, so an unset id
     * is omitted rather than written as null.
     */
    @SerializedName("provinceId")
    private Long provinceId;

    @SerializedName("cityId")
    private Long cityId;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("description")
    private String description;

    public RequestAddress() {
        this(null, null, null, null, 15, null);
    }

    public RequestAddress(Long provinceId, Long cityId, String postalCode, String description) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.postalCode = postalCode;
        this.description = description;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public RequestAddress(Long provinceId, Long cityId, String postalCode, String description, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : provinceId,
                (mask & 2) != 0 ? null : cityId,
                (mask & 4) != 0 ? null : postalCode,
                (mask & 8) != 0 ? null : description);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof RequestAddress) {
            RequestAddress that = (RequestAddress) other;
            return Intrinsics.areEqual(this.provinceId, that.provinceId) && Intrinsics.areEqual(this.cityId, that.cityId) && Intrinsics.areEqual(this.postalCode, that.postalCode) && Intrinsics.areEqual(this.description, that.description);
        } else {
            return false;
        }
    }

    /**
     * With provinceId 2, cityId 5 and both strings null: result is 62, then (62 + 5) * 31 = 2077,
     * and 2077 * 31 + 0 = 64387. All-null fields hash to 0.
     */
    public int hashCode() {
        Long provinceId = this.provinceId;
        int provinceIdHash;
        if (provinceId != null) {
            provinceIdHash = provinceId.hashCode();
        } else {
            provinceIdHash = 0;
        }

        int result = provinceIdHash * 31;
        Long cityId = this.cityId;
        int cityIdHash;
        if (cityId != null) {
            cityIdHash = cityId.hashCode();
        } else {
            cityIdHash = 0;
        }

        String postalCode = this.postalCode;
        int postalCodeHash;
        if (postalCode != null) {
            postalCodeHash = postalCode.hashCode();
        } else {
            postalCodeHash = 0;
        }

        String description = this.description;
        int descriptionHash = 0;
        if (description != null) {
            descriptionHash = description.hashCode();
        }

        return ((result + cityIdHash) * 31 + postalCodeHash) * 31 + descriptionHash;
    }

    public String toString() {
        return "RequestAddress(provinceId=" + this.provinceId + ", cityId=" + this.cityId + ", postalCode=" + this.postalCode + ", description=" + this.description + ")";
    }
}
