/*
 * Wraps the reply to a package request: the policy id and the list of offered packages, filled by
 * Gson from insurancePolicyId and payloads. No constructor is declared, so both stay null until
 * deserialization sets them.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PackageResponse {
    @SerializedName("insurancePolicyId")
    private Long insurancePolicyId;
    @SerializedName("payloads")
    private List<InsurancePackage> payloads;

    public final Long getInsurancePolicyId() {
        return this.insurancePolicyId;
    }

    public final List<InsurancePackage> getPayloads() {
        return this.payloads;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PackageResponse) {
                PackageResponse other = (PackageResponse) obj;
                // Lists compare element by element with InsurancePackage.equals, so both order and
                // each package's buttonEnable value affect equality.
                if (Intrinsics.areEqual(this.payloads, other.payloads) && Intrinsics.areEqual(this.insurancePolicyId, other.insurancePolicyId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int policyIdHash = 0;
        List<InsurancePackage> payloads = this.payloads;
        int result = (payloads != null ? payloads.hashCode() : 0) * 0x1F;
        Long insurancePolicyId = this.insurancePolicyId;
        if (insurancePolicyId != null) {
            policyIdHash = insurancePolicyId.hashCode();
        }

        // The list's hash, built from every element's hash, is multiplied by 31 before the policy
        // id's hash is added; null parts add 0.
        return result + policyIdHash;
    }

    @Override
    public String toString() {
        return "PackageResponse(payloads=" + this.payloads + ", insurancePolicyId=" + this.insurancePolicyId + ")";
    }
}
