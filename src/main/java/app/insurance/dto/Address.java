/*
 * Holds a province, a city, a postal code and a free-text description as one mutable value with
 * field-by-field equality. The no-argument constructor goes through the mask constructor, which
 * fills province and city with zero-id placeholder objects and leaves both strings null. equals,
 * hashCode and toString read all four fields. The nested ProvinceDto and CityDto take part through
 * their own equals and hashCode.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Address {

    /**
     * May be null when built through the four-argument constructor, which makes no null checks;
     * equals and hashCode both tolerate a null here.
     */
    private ProvinceDto province;

    private CityDto city;

    private String postalCode;

    private String description;

    /**
     * Mask 15 sets bits 1, 2, 4 and 8, so every argument is replaced: province and city become
     * id-0 objects with default titles, and postalCode and description stay null.
     */
    public Address() {
        this(null, null, null, null, 15, null);
    }

    public Address(ProvinceDto province, CityDto city, String postalCode, String description) {
        this.province = province;
        this.city = city;
        this.postalCode = postalCode;
        this.description = description;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public Address(ProvinceDto province, CityDto city, String postalCode, String description, int mask, DefaultConstructorMarker marker) {
        // Each default province or city is a new object, so two default Addresses hold distinct
        // but equal nested objects and still compare equal.
        this((mask & 1) != 0 ? new ProvinceDto(0L, null, 3, null) : province,
                (mask & 2) != 0 ? new CityDto(0L, null, 3, null) : city,
                (mask & 4) != 0 ? null : postalCode,
                (mask & 8) != 0 ? null : description);
    }

    public final CityDto getCity() {
        return this.city;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final ProvinceDto getProvince() {
        return this.province;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Address) {
            Address that = (Address) other;
            return Intrinsics.areEqual(this.province, that.province) && Intrinsics.areEqual(this.city, that.city) && Intrinsics.areEqual(this.postalCode, that.postalCode) && Intrinsics.areEqual(this.description, that.description);
        } else {
            return false;
        }
    }

    /**
     * Combines the fields with multiplier 31 in declaration order, and a null field counts as 0,
     * so Address(null, null, null, null) hashes to 0. ProvinceDto and CityDto have setters, so
     * changing a nested province or city after this Address is used as a hash key changes this
     * hash.
     */
    public int hashCode() {
        ProvinceDto province = this.province;
        int provinceHash;
        if (province != null) {
            provinceHash = province.hashCode();
        } else {
            provinceHash = 0;
        }

        int result = provinceHash * 31;
        CityDto city = this.city;
        int cityHash;
        if (city != null) {
            cityHash = city.hashCode();
        } else {
            cityHash = 0;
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

        return ((result + cityHash) * 31 + postalCodeHash) * 31 + descriptionHash;
    }

    public String toString() {
        return "Address(provinceDto=" + this.province + ", cityDto=" + this.city + ", postalCode=" + this.postalCode + ", description=" + this.description + ")";
    }
}
