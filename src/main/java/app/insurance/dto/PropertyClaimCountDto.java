/*
 * Pairs an optional integer with an optional name, both null by default, with value equality. It
 * carries no Gson field annotations, so a Gson mapping would use the Java field names as written.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyClaimCountDto {

    /**
     * Boxed so null can mean absent; equals compares it by value through Intrinsics.areEqual
     * rather than by reference.
     */
    private final Integer propertyInt;

    private String propertyName;

    public PropertyClaimCountDto() {
        this(null, null, 3, null);
    }

    public PropertyClaimCountDto(Integer propertyInt, String propertyName) {
        this.propertyInt = propertyInt;
        this.propertyName = propertyName;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public PropertyClaimCountDto(Integer propertyInt, String propertyName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : propertyInt, (mask & 2) != 0 ? null : propertyName);
    }

    public final Integer getPropertyInt() {
        return this.propertyInt;
    }

    public final String getPropertyName() {
        return this.propertyName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PropertyClaimCountDto) {
            PropertyClaimCountDto that = (PropertyClaimCountDto) other;
            return Intrinsics.areEqual(this.propertyInt, that.propertyInt) && Intrinsics.areEqual(this.propertyName, that.propertyName);
        } else {
            return false;
        }
    }

    /**
     * A null field counts as 0, so the default instance hashes to 0. With propertyInt 3 and a null
     * name, the result is 3 * 31 + 0 = 93, since an Integer hashes to its own value.
     */
    public int hashCode() {
        Integer propertyInt = this.propertyInt;
        int propertyIntHash;
        if (propertyInt != null) {
            propertyIntHash = propertyInt.hashCode();
        } else {
            propertyIntHash = 0;
        }

        int result = propertyIntHash * 31;
        String propertyName = this.propertyName;
        int propertyNameHash = 0;
        if (propertyName != null) {
            propertyNameHash = propertyName.hashCode();
        }

        return result + propertyNameHash;
    }

    public String toString() {
        return "PropertyClaimCountDto(propertyInt=" + this.propertyInt + ", propertyName=" + this.propertyName + ")";
    }
}
