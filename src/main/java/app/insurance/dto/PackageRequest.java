/*
 * Builds the request body for fetching insurance packages, serialized by Gson under the annotated
 * keys. It holds the coverage type, duration, an optional policy id, the car's details, optional
 * previous-insurance details and a previous-insurance status code. All fields are final and have
 * no getters, so the values are read only through serialization, equals, hashCode and toString.
 * carInfo is the one required object: the main constructor rejects null for it, and the mask
 * constructor never replaces it.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PackageRequest {

    @SerializedName("carInfo")
    private final CarInfo carInfo;

    @SerializedName("coverageTypeId")
    private final Long coverageTypeId;

    @SerializedName("durationId")
    private final Long durationId;

    @SerializedName("insurancePolicyId")
    private final Long insurancePolicyId;

    @SerializedName("previousInsuranceInfo")
    private final PreviousInsuranceInfo previousInsuranceInfo;

    @SerializedName("previousInsuranceStatusId")
    private final int previousInsuranceStatusId;

    public PackageRequest(Long coverageTypeId, Long durationId, Long insurancePolicyId, CarInfo carInfo, PreviousInsuranceInfo previousInsuranceInfo, int previousInsuranceStatusId)
    {
        // Throws when carInfo is null, before any assignment, so no PackageRequest is built
        // without car details.
        Intrinsics.checkNotNullParameter(carInfo, "carInfo");
        this.carInfo = carInfo;
        this.previousInsuranceInfo = previousInsuranceInfo;
        // These assignments run in a different order from the parameters, which has no effect
        // because each field is set exactly once.
        this.previousInsuranceStatusId = previousInsuranceStatusId;
        this.coverageTypeId = coverageTypeId;
        this.durationId = durationId;
        this.insurancePolicyId = insurancePolicyId;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof PackageRequest)
            {
                PackageRequest other = (PackageRequest) obj;
                // All six values must match. The status code compares as a plain int; the rest
                // compare null-tolerantly through Intrinsics.areEqual.
                if (Intrinsics.areEqual(coverageTypeId, other.coverageTypeId) && Intrinsics.areEqual(durationId, other.durationId) && Intrinsics.areEqual(insurancePolicyId, other.insurancePolicyId) && Intrinsics.areEqual(carInfo, other.carInfo) && Intrinsics.areEqual(previousInsuranceInfo, other.previousInsuranceInfo) && previousInsuranceStatusId == other.previousInsuranceStatusId)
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
        Long longValue = coverageTypeId;
        int i1 = 0;
        int j;
        if (longValue != null)
        {
            j = longValue.hashCode();
        } else
        {
            j = 0;
        }
        longValue = durationId;
        int k;
        if (longValue != null)
        {
            k = longValue.hashCode();
        } else
        {
            k = 0;
        }
        longValue = insurancePolicyId;
        int l;
        if (longValue != null)
        {
            l = longValue.hashCode();
        } else
        {
            l = 0;
        }
        Object obj = carInfo;
        int i;
        if (obj != null)
        {
            i = obj.hashCode();
        } else
        {
            i = 0;
        }
        obj = previousInsuranceInfo;
        int j1 = i1;
        if (obj != null)
        {
            j1 = obj.hashCode();
        }
        // Combines the fields in constructor order with multiplier 31 and adds the status code as
        // its raw int in the last step, so two requests differing only by status 1 versus 2 hash
        // one apart.
        return ((((j * 31 + k) * 31 + l) * 31 + i) * 31 + j1) * 31 + previousInsuranceStatusId;
    }

    @Override
    public String toString()
    {
        return "PackageRequest(coverageTypeId=" + coverageTypeId + ", durationId=" + durationId + ", insurancePolicyId=" + insurancePolicyId + ", carInfo=" + carInfo + ", previousInsuranceInfo=" + previousInsuranceInfo + ", previousInsuranceStatusId=" + previousInsuranceStatusId + ")";
    }

    public PackageRequest(Long coverageTypeId, Long durationId, Long insurancePolicyId, CarInfo carInfo, PreviousInsuranceInfo previousInsuranceInfo, int previousInsuranceStatusId, int mask, DefaultConstructorMarker marker)
    {
        // Only bits 1, 2, 4 and 0x10 are consulted; they null coverageTypeId, durationId,
        // insurancePolicyId and previousInsuranceInfo. carInfo and previousInsuranceStatusId
        // always pass through, so a null carInfo still fails the check in the delegated
        // constructor.
        this((mask & 1) != 0 ? null : coverageTypeId, (mask & 2) != 0 ? null : durationId, (mask & 4) != 0 ? null : insurancePolicyId, carInfo, (mask & 0x10) != 0 ? null : previousInsuranceInfo, previousInsuranceStatusId);
    }
}
