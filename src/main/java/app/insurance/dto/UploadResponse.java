/*
 * Carries the result of an upload, a name and a reference id, filled by Gson from the keys name
 * and referenceId. No constructor is declared, so both start null. Getters read them, and equals
 * and hashCode compare both strings by content.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UploadResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("referenceId")
    private String referenceId;

    public final String getName()
    {
        return name;
    }

    public final String getReferenceId()
    {
        return referenceId;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof UploadResponse)
            {
                UploadResponse other = (UploadResponse) obj;
                if (Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(referenceId, other.referenceId))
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
        String s = name;
        int j;
        if (s != null)
        {
            j = s.hashCode();
        } else
        {
            j = 0;
        }
        s = referenceId;
        if (s != null)
        {
            i = s.hashCode();
        }
        // The name's hash times 31 plus the reference id's hash, each 0 when null, so an instance
        // with both fields null hashes to 0.
        return j * 31 + i;
    }

    @Override
    public String toString()
    {
        return "UploadResponse(name=" + name + ", referenceId=" + referenceId + ")";
    }
}
