/*
 * Mutable holder for an optional driver discount and an optional third-party discount, compared,
 * hashed and printed by value. Both fields start null in the no-argument form, and either can be
 * replaced later through its setter. The constructor takes the third-party discount first, and
 * equals, hashCode and toString all follow that same order rather than the order the fields are
 * declared in.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountDto {
    private DriverDiscount driverDiscount;
    private ThirdPartyDiscount thirdPartyDiscount;


    public DiscountDto() {
        this(null, null, 3, null);
    }

    /**
     * Argument order is third-party first, then driver, the reverse of the field declarations.
     */
    public DiscountDto(ThirdPartyDiscount thirdPartyDiscount, DriverDiscount driverDiscount) {

        this.thirdPartyDiscount = thirdPartyDiscount;
        this.driverDiscount = driverDiscount;
    }

    // Set bits of mask mark the arguments that take their default value.
    public DiscountDto(ThirdPartyDiscount thirdPartyDiscount, DriverDiscount driverDiscount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : thirdPartyDiscount, (mask & 2) != 0 ? null : driverDiscount);
    }

    public final DriverDiscount getDriverDiscount() {
        return this.driverDiscount;

    }

    public final ThirdPartyDiscount getThirdPartyDiscount() {
        return this.thirdPartyDiscount;
    }

    /**
     * Both setters change fields that equals and hashCode read, so an instance stored in a
     * hash-based set or used as a map key should not be changed while it is there, or lookups will
     * miss it.
     */
    public final void setDriverDiscount(DriverDiscount driverDiscount) {
        this.driverDiscount = driverDiscount;
    }

    public final void setThirdPartyDiscount(ThirdPartyDiscount thirdPartyDiscount) {
        this.thirdPartyDiscount = thirdPartyDiscount;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DiscountDto) {
                DiscountDto discountDto = (DiscountDto)other;
                if (Intrinsics.areEqual(thirdPartyDiscount, discountDto.thirdPartyDiscount) && Intrinsics.areEqual(driverDiscount, discountDto.driverDiscount))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ThirdPartyDiscount thirdPartyDiscount = this.thirdPartyDiscount;
        int result = ((thirdPartyDiscount != null) ? thirdPartyDiscount.hashCode() : 0) * 31;
        DriverDiscount driverDiscount = this.driverDiscount;
        return result + ((driverDiscount != null) ? driverDiscount.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DiscountDto(thirdPartyDiscount=" + thirdPartyDiscount + ", driverDiscount=" + driverDiscount + ")";
    }
}
