/*
 * Gson-mapped wrapper for the list under the JSON key "requiredFiles". The main constructor
 * rejects a null list, and the no-argument form supplies an empty list through the mask
 * constructor, so an object built by any of these constructors starts with a non-null list.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequiredFiles {
    @SerializedName("requiredFiles")
    private final List<RequiredFile> requiredFiles;


    public RequiredFiles() {
        this(null, 1, null);
    }

    public RequiredFiles(List<RequiredFile> requiredFiles) {
        Intrinsics.checkNotNullParameter(requiredFiles, "requiredFiles");
        this.requiredFiles = requiredFiles;
    }


    // Set bits of mask mark the arguments that take their default value.
    public RequiredFiles(List requiredFiles, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // CollectionsKt.emptyList returns an empty read-only list, not a new ArrayList.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : requiredFiles);
    }


    public final List<RequiredFile> getRequiredFiles() {
        return this.requiredFiles;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RequiredFiles) {
                RequiredFiles requiredFilesDto = (RequiredFiles)object;
                if (Intrinsics.areEqual(requiredFiles, requiredFilesDto.requiredFiles))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<RequiredFile> requiredFiles = this.requiredFiles;
        // Equal lists give equal hashes, because List.hashCode depends only on the elements and
        // their order.
        return (requiredFiles != null) ? requiredFiles.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RequiredFiles(requiredFiles=" + requiredFiles + ")";
    }
}
