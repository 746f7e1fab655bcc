/*
 * Identifies a package by an optional Long id and an optional name. Both may be null, and neither
 * can change after construction.
 */
package app.payment.request;

import kotlin.jvm.internal.Intrinsics;

public final class PackageDto {
    private final Long id;
    private final String packageName;

    public PackageDto() {
        // Mask 3 sets both bits, so id and packageName both default to null.
        this((Long) null, (String) null, 3, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public PackageDto(Long id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    public PackageDto(Long id, String packageName, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : packageName);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PackageDto) && Intrinsics.areEqual(this.id, ((PackageDto) obj).id) && Intrinsics.areEqual(this.packageName, ((PackageDto) obj).packageName);
        }
        return true;
    }

    /**
     * Only the name has a getter. id is reachable only through equals, hashCode and toString.
     */
    public final String getPackageName() {
        return this.packageName;
    }

    public int hashCode() {
        Long id = this.id;
        int i = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String packageName = this.packageName;
        if (packageName != null) {
            i = packageName.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // The label printed is "packageId", while the field itself is named id.
        return "PackageDto(packageId=" + this.id + ", packageName=" + this.packageName + ")";
    }
}
