/*
 * Describes one uploaded insurance file by name, stored identifier and reference, each an optional
 * mutable string. Two JSON names differ from the Java names: "FileName" and "FileGuid" are
 * capitalized, and toString uses those labels as well. The setters change fields that equals and
 * hashCode read. An instance held in a hash-based set or map must therefore not be changed while
 * it is there.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class InsuranceFile {
    @SerializedName("FileGuid")
    private String fileGuid;
    @SerializedName("FileName")
    private String fileName;
    @SerializedName("referenceId")
    private String referenceId;

    public InsuranceFile() {
        // Mask 7 sets all three low bits, so every field starts as null.
        this((String) null, (String) null, (String) null, 7, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public InsuranceFile(String fileName, String fileGuid, String referenceId) {
        this.fileName = fileName;
        this.fileGuid = fileGuid;
        this.referenceId = referenceId;
    }

    public InsuranceFile(String fileName, String fileGuid, String referenceId, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 of i replace fileName, fileGuid and referenceId with null, in that
        // order. For example, i = 4 keeps the name and identifier but clears the reference.
        this((i & 1) != 0 ? null : fileName, (i & 2) != 0 ? null : fileGuid, (i & 4) != 0 ? null : referenceId);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InsuranceFile) && Intrinsics.areEqual(this.fileName, ((InsuranceFile) obj).fileName) && Intrinsics.areEqual(this.fileGuid, ((InsuranceFile) obj).fileGuid) && Intrinsics.areEqual(this.referenceId, ((InsuranceFile) obj).referenceId);
        }
        return true;
    }

    public final String getFileGuid() {
        return this.fileGuid;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getReferenceId() {
        return this.referenceId;
    }

    public int hashCode() {
        String fileName = this.fileName;
        int i = 0;
        // Null fields count as 0, so an all-null instance hashes to 0. A lone referenceId
        // contributes just its own hash.
        int hashCode = (fileName != null ? fileName.hashCode() : 0) * 31;
        String fileGuid = this.fileGuid;
        int withFileGuid = (hashCode + (fileGuid != null ? fileGuid.hashCode() : 0)) * 31;
        String referenceId = this.referenceId;
        if (referenceId != null) {
            i = referenceId.hashCode();
        }
        return withFileGuid + i;
    }

    public final void setFileGuid(String fileGuid) {
        this.fileGuid = fileGuid;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String toString() {
        return "InsuranceFile(FileName=" + this.fileName + ", FileGuid=" + this.fileGuid + ", referenceId=" + this.referenceId + ")";
    }
}
