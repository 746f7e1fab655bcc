/*
 * Immutable request body naming a package by a string id plus three long values: the policy id,
 * the price and the company id. Gson writes them under the keys packageId, InsurancePolicyId with
 * a capital I, price and companyId. The constructor rejects a null packageId, and the three longs
 * are primitives, so they cannot be null.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPackageRequest {
    @SerializedName("packageId")
    private final String packageId;
    @SerializedName("InsurancePolicyId")
    private final long insurancePolicyId;
    @SerializedName("price")
    private final long price;
    @SerializedName("companyId")
    private final long companyId;


    public SelectPackageRequest(String packageId, long insurancePolicyId, long price, long companyId) {
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        this.packageId = packageId;
        this.insurancePolicyId = insurancePolicyId;
        this.price = price;
        this.companyId = companyId;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectPackageRequest) {
                SelectPackageRequest request = (SelectPackageRequest)other;
                if (Intrinsics.areEqual(packageId, request.packageId) && insurancePolicyId == request.insurancePolicyId && price == request.price && companyId == request.companyId)
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String packageId = this.packageId;
        // Combines packageId's hash, 0 if null, with each long's Long.hashCode, multiplying by 31
        // between terms; Long.hashCode XORs the high and low 32 bits, so for small non-negative
        // values it is the value itself.
        return (((((packageId != null) ? packageId.hashCode() : 0) * 31 + Long.hashCode(insurancePolicyId)) * 31 + Long.hashCode(price)) * 31 + Long.hashCode(companyId));
    }

    @Override
    public String toString() {
        return "SelectPackageRequest(packageId=" + packageId + ", InsurancePolicyId=" + insurancePolicyId + ", price=" + price + ", companyId=" + companyId + ")";
    }
}
