/*
 * Carries three nullable integers labelled driver, life and property as a value object. Its fields
 * are final, set once by a constructor, and compared, hashed and printed in that order. The
 * no-argument constructor goes through the mask constructor with mask 7, so all three start null.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverLifePropertyIntegers {

    private final Integer driver;
    private final Integer life;
    private final Integer property;

    public DriverLifePropertyIntegers()
    {
        this(null, null, null, 7, null);
    }

    public DriverLifePropertyIntegers(Integer driver, Integer life, Integer property)
    {
        this.driver = driver;
        this.life = life;
        this.property = property;
    }

    public final Integer getDriver()
    {
        return driver;
    }

    public final Integer getLife()
    {
        return life;
    }

    public final Integer getProperty()
    {
        return property;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof DriverLifePropertyIntegers)
            {
                DriverLifePropertyIntegers other = (DriverLifePropertyIntegers) obj;
                // All three must match for equality, with two nulls counting as equal and Integer
                // values comparing by value.
                if (Intrinsics.areEqual(driver, other.driver) && Intrinsics.areEqual(life, other.life) && Intrinsics.areEqual(property, other.property))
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
        Integer value = driver;
        int i1 = 0;
        int i;
        if (value != null)
        {
            i = value.hashCode();
        } else
        {
            i = 0;
        }
        value = life;
        int j;
        if (value != null)
        {
            j = value.hashCode();
        } else
        {
            j = 0;
        }
        value = property;
        int k = i1;
        if (value != null)
        {
            k = value.hashCode();
        }
        // Integer hashes to its own value and nulls count as 0, so driver=1, life=2, property=3
        // gives (1*31+2)*31+3 = 33*31+3 = 1026.
        return (i * 31 + j) * 31 + k;
    }

    @Override
    public String toString()
    {
        return "IntsLose(driver=" + driver + ", life=" + life + ", property=" + property + ")";
    }

    public DriverLifePropertyIntegers(Integer driver, Integer life, Integer property, int mask, DefaultConstructorMarker marker)
    {
        // Bits 1, 2 and 4 null driver, life and property respectively, so mask 5 with values (1,
        // 2, 3) yields (null, 2, null). The marker is not read.
        this((mask & 1) != 0 ? null : driver, (mask & 2) != 0 ? null : life, (mask & 4) != 0 ? null : property);
    }
}
