/*
 * Bundles a nullable had-claim flag with three per-category claim-count objects (property, life,
 * driver) into one value object with field-by-field equality. Instances come from the
 * four-argument constructor, or from the mask constructor, which nulls chosen arguments before
 * delegating. The no-argument constructor uses mask 15, so every field starts null. equals,
 * hashCode and toString all walk the fields in constructor order (hadClaim, property, life,
 * driver), not in the order the fields are declared.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimHistoryDto {

    private DriverClaimCountDto driverClaimCountDto;
    private Boolean hadClaim;
    private LifeClaimCountDto lifeClaimCountDto;
    private PropertyClaimCountDto propertyClaimCountDto;

    public ClaimHistoryDto()
    {
        // Mask 15 is binary 1111 and sets bits 1, 2, 4 and 8, so all four arguments become null
        // whatever is passed here.
        this(null, null, null, null, 15, null);
    }

    /**
     * Parameter order is hadClaim, property, life, driver, so positional callers must follow it
     * rather than the field declaration order above.
     */
    public ClaimHistoryDto(Boolean hadClaim, PropertyClaimCountDto propertyClaimCountDto, LifeClaimCountDto lifeClaimCountDto, DriverClaimCountDto driverClaimCountDto)
    {
        this.hadClaim = hadClaim;
        this.propertyClaimCountDto = propertyClaimCountDto;
        this.lifeClaimCountDto = lifeClaimCountDto;
        this.driverClaimCountDto = driverClaimCountDto;
    }

    public final DriverClaimCountDto getDriverClaimCountDto()
    {
        return driverClaimCountDto;
    }

    public final Boolean getHadClaim()
    {
        return hadClaim;
    }

    public final LifeClaimCountDto getLifeClaimCountDto()
    {
        return lifeClaimCountDto;
    }

    public final PropertyClaimCountDto getPropertyClaimCountDto()
    {
        return propertyClaimCountDto;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Identity returns true at once; otherwise only another ClaimHistoryDto matches, and
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to each field's own
        // equals.
        if (this != obj)
        {
            if (obj instanceof ClaimHistoryDto)
            {
                ClaimHistoryDto other = (ClaimHistoryDto) obj;
                if (Intrinsics.areEqual(hadClaim, other.hadClaim) && Intrinsics.areEqual(propertyClaimCountDto, other.propertyClaimCountDto) && Intrinsics.areEqual(lifeClaimCountDto, other.lifeClaimCountDto) && Intrinsics.areEqual(driverClaimCountDto, other.driverClaimCountDto))
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        Object obj = hadClaim;
        int i1 = 0;
        int i;
        if (obj != null)
        {
            i = obj.hashCode();
        } else
        {
            i = 0;
        }
        obj = propertyClaimCountDto;
        int j;
        if (obj != null)
        {
            j = obj.hashCode();
        } else
        {
            j = 0;
        }
        obj = lifeClaimCountDto;
        int k;
        if (obj != null)
        {
            k = obj.hashCode();
        } else
        {
            k = 0;
        }
        obj = driverClaimCountDto;
        int l = i1;
        if (obj != null)
        {
            l = obj.hashCode();
        }
        // Standard 31-multiplier fold in which null fields add 0, so an all-null instance hashes
        // to 0. With only hadClaim set to true, Boolean.TRUE hashes to 1231, giving 1231 * 31^3 =
        // 1231 * 29791 = 36672721.
        return ((i * 31 + j) * 31 + k) * 31 + l;
    }

    @Override
    public String toString()
    {
        return "LoseDto(hadClaim=" + hadClaim + ", propertyClaimCountDto=" + propertyClaimCountDto + ", lifeClaimCountDto=" + lifeClaimCountDto + ", driverClaimCountDto=" + driverClaimCountDto + ")";
    }

    public ClaimHistoryDto(Boolean hadClaim, PropertyClaimCountDto propertyClaimCountDto, LifeClaimCountDto lifeClaimCountDto, DriverClaimCountDto driverClaimCountDto, int mask, DefaultConstructorMarker marker)
    {
        // Each mask bit maps to one argument in constructor order (1 hadClaim, 2 property, 4 life,
        // 8 driver). A set bit forces null and a clear bit keeps the passed value; the marker
        // argument is never read.
        this((mask & 1) != 0 ? null : hadClaim, (mask & 2) != 0 ? null : propertyClaimCountDto, (mask & 4) != 0 ? null : lifeClaimCountDto, (mask & 8) != 0 ? null : driverClaimCountDto);
    }
}
