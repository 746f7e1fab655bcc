/*
 * Immutable pair of a nullable company id and a nullable company name, compared, hashed and
 * printed by value. Both fields are checked with Intrinsics.areEqual, which treats two nulls as
 * equal, and hashCode reads the same two fields, so equal objects always hash alike.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyDto {


    private Integer companyId;
    private String companyName;


    public CompanyDto() {
        // Mask 3 sets bits 1 and 2, so the no-argument form leaves both id and name null.
        this(null, null, 3, null);
    }

    public CompanyDto(Integer companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
    }

    // Set bits of mask mark the arguments that take their default value.
    public CompanyDto(Integer companyId, String companyName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : companyId, (mask & 2) != 0 ? null : companyName);
    }

    public final Integer getCompanyId() {
        return companyId;
    }

    public final String getCompanyName() {
        return companyName;
    }



    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CompanyDto) {
                CompanyDto companyDto = (CompanyDto)other;
                if (Intrinsics.areEqual(companyId, companyDto.companyId) && Intrinsics.areEqual(companyName, companyDto.companyName))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer companyId = this.companyId;
        // Null counts as 0 and the id's hash is multiplied by 31 before the name's hash is added,
        // so id 1 with a null name hashes to 1 * 31 + 0 = 31.
        int result = ((companyId != null) ? companyId.hashCode() : 0) * 31;
        String companyName = this.companyName;
        return result + ((companyName != null) ? companyName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CompanyDto(companyId=" + companyId + ", companyName=" + companyName + ")";
    }
}
