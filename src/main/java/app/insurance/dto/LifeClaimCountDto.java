/*
 * Pairs an optional life claim count with an optional name, and compares, hashes and prints both.
 * lifeInt is final while lifeName is not, though no setter exists. The no-argument constructor
 * passes mask 3, which nulls both fields.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LifeClaimCountDto {

    private final Integer lifeInt;
    private String lifeName;

    public LifeClaimCountDto()
    {
        this(null, null, 3, null);
    }

    public LifeClaimCountDto(Integer lifeInt, String lifeName)
    {
        this.lifeInt = lifeInt;
        this.lifeName = lifeName;
    }

    public final Integer getLifeInt()
    {
        return lifeInt;
    }

    public final String getLifeName()
    {
        return lifeName;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof LifeClaimCountDto)
            {
                LifeClaimCountDto other = (LifeClaimCountDto) obj;
                // Both values must match, with two nulls equal; a count of 0 and a null count
                // differ.
                if (Intrinsics.areEqual(lifeInt, other.lifeInt) && Intrinsics.areEqual(lifeName, other.lifeName))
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
        int i = 0;
        Integer value = lifeInt;
        int j;
        if (value != null)
        {
            j = value.hashCode();
        } else
        {
            j = 0;
        }
        String s = lifeName;
        if (s != null)
        {
            i = s.hashCode();
        }
        // Example: lifeInt 5 with a null lifeName yields 5*31 + 0 = 155, and both null give 0.
        return j * 31 + i;
    }

    @Override
    public String toString()
    {
        return "LifeClaimCountDto(lifeInt=" + lifeInt + ", lifeName=" + lifeName + ")";
    }

    public LifeClaimCountDto(Integer lifeInt, String lifeName, int mask, DefaultConstructorMarker marker)
    {
        // Bit 1 replaces lifeInt with null and bit 2 replaces lifeName; other bits have no effect,
        // and the marker is unused.
        this((mask & 1) != 0 ? null : lifeInt, (mask & 2) != 0 ? null : lifeName);
    }
}
