/*
 * Represents a third-party discount option with an id and a title, read through the Gson keys id
 * and title and compared on both. The mask constructor substitutes 0 and an empty title rather
 * than null. The no-argument constructor uses mask 3, so it yields id 0, not a null id.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyDiscount {

    @SerializedName("id")
    private final Integer id;

    @SerializedName("title")
    private final String title;

    public ThirdPartyDiscount()
    {
        this(null, null, 3, null);
    }

    public ThirdPartyDiscount(Integer id, String title)
    {
        // This constructor accepts null for both fields; only the mask path substitutes non-null
        // defaults.
        this.id = id;
        this.title = title;
    }

    public final Integer getId()
    {
        return id;
    }

    public final String getTitle()
    {
        return title;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof ThirdPartyDiscount)
            {
                ThirdPartyDiscount other = (ThirdPartyDiscount) obj;
                if (Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(title, other.title))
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
        Integer value = id;
        int j;
        if (value != null)
        {
            j = value.hashCode();
        } else
        {
            j = 0;
        }
        String s = title;
        if (s != null)
        {
            i = s.hashCode();
        }
        // Example: id 4 with a null title gives 4*31 + 0 = 124.
        return j * 31 + i;
    }

    @Override
    public String toString()
    {
        return "ThirdPartyDiscount(id=" + id + ", title=" + title + ")";
    }

    public ThirdPartyDiscount(Integer id, String title, int mask, DefaultConstructorMarker marker)
    {
        // Bit 1 sets id to Integer.valueOf(0) and bit 2 sets an empty title; the marker is unused.
        this((mask & 1) != 0 ? Integer.valueOf(0) : id, (mask & 2) != 0 ? "" : title);
    }
}
