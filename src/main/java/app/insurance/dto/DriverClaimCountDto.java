/*
 * Holds a nullable integer named driverInt and a nullable driver name, and compares, hashes and
 * prints instances by both values. Intrinsics.areEqual is used for each field, so two nulls count
 * as equal.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverClaimCountDto {
    private final Integer driverInt;
    private String driverName;


    public DriverClaimCountDto() {
        // Mask 3 marks both arguments as defaulted, so the no-argument form yields driverInt and
        // driverName both null.
        this(null, null, 3, null);
    }

    public DriverClaimCountDto(Integer driverInt, String driverName) {
        this.driverInt = driverInt;
        this.driverName = driverName;
    }

    // Set bits of mask mark the arguments that take their default value.
    public DriverClaimCountDto(Integer driverInt, String driverName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : driverInt, (mask & 2) != 0 ? null : driverName);
    }

    public final Integer getDriverInt() {
        return driverInt;
    }

    public final String getDriverName() {
        return driverName;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DriverClaimCountDto) {
                DriverClaimCountDto countDto = (DriverClaimCountDto)other;
                // Fields are compared in constructor order, and the first mismatch ends the check.
                if (Intrinsics.areEqual(driverInt, countDto.driverInt) && Intrinsics.areEqual(driverName, countDto.driverName))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer driverInt = this.driverInt;
        // For driverInt 2 and a null name the hash is 2 * 31 + 0 = 62; a non-null name adds its
        // String.hashCode to that product.
        int result = ((driverInt != null) ? driverInt.hashCode() : 0) * 31;
        String driverName = this.driverName;
        return result + ((driverName != null) ? driverName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DriverClaimCountDto(driverInt=" + driverInt + ", driverName=" + driverName + ")";
    }
}
