/*
 * Carries three nullable strings labelled driver, life and property, with final fields, getters,
 * and value equality over all three in that order. The no-argument constructor passes mask 7 to
 * the mask constructor, leaving every field null.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverLifePropertyStrings {

    private final String driver;
    private final String life;
    private final String property;

    public DriverLifePropertyStrings()
    {
        this(null, null, null, 7, null);
    }

    public DriverLifePropertyStrings(String driver, String life, String property)
    {
        this.driver = driver;
        this.life = life;
        this.property = property;
    }

    public final String getDriver()
    {
        return driver;
    }

    public final String getLife()
    {
        return life;
    }

    public final String getProperty()
    {
        return property;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof DriverLifePropertyStrings)
            {
                DriverLifePropertyStrings other = (DriverLifePropertyStrings) obj;
                // Strings compare by content through String.equals, with two nulls equal; a null
                // and an empty string do not match.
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
        String s = driver;
        int l = 0;
        int i;
        if (s != null)
        {
            i = s.hashCode();
        } else
        {
            i = 0;
        }
        s = life;
        int j;
        if (s != null)
        {
            j = s.hashCode();
        } else
        {
            j = 0;
        }
        s = property;
        int k = l;
        if (s != null)
        {
            k = s.hashCode();
        }
        // Null fields add 0, so with only property set, the leading zero terms vanish and the hash
        // is just property.hashCode().
        return (i * 31 + j) * 31 + k;
    }

    @Override
    public String toString()
    {
        return "StringLose(driver=" + driver + ", life=" + life + ", property=" + property + ")";
    }

    public DriverLifePropertyStrings(String driver, String life, String property, int mask, DefaultConstructorMarker marker)
    {
        // Bit 1 nulls driver, bit 2 nulls life and bit 4 nulls property; unset bits keep the
        // caller's string. The marker is unused.
        this((mask & 1) != 0 ? null : driver, (mask & 2) != 0 ? null : life, (mask & 4) != 0 ? null : property);
    }
}
