/*
 * Collects the values for one package selection: earlier car details, a PersianDate release date,
 * the car selections, coverage and duration strings, an insurance status, a policy id and a list
 * of provinces. An object built with no arguments starts with fresh empty PreviousCarInfo and
 * SharedCarInfo objects and every other field null, and setters then fill or replace parts of it.
 * equals and hashCode read all eight fields, nested objects included, so the hash changes whenever
 * any part is set.
 */
package app.insurance.dto;

import java.util.List;

import app.charge.core.PersianCalendar.PersianDate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable bundle of the choices gathered for a package. The main constructor passes
 * previousCarInfo and sharedCarInfo through Intrinsics.checkNotNullParameter. All other fields may be null.
 */
public final class SharedPackageData {
    /**
     * Coverage and duration are kept as strings, and this class does no parsing of them.
     */
    private String duration;
    private String financialCoverage;
    private Integer insuranceStatus;
    private Long insurancePolicyId;
    private PreviousCarInfo previousCarInfo;
    private List<ProvinceDto> provinceDtos;
    /**
     * Stored as given; PersianDate's own equals and hashCode decide how two release dates compare
     * here.
     */
    private PersianDate releaseDate;
    private SharedCarInfo sharedCarInfo;


    public SharedPackageData() {
        // Mask 255 sets all eight bits, so every argument takes its default.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public SharedPackageData(PreviousCarInfo previousCarInfo, PersianDate releaseDate, SharedCarInfo sharedCarInfo, String financialCoverage, String duration, Integer insuranceStatus, Long insurancePolicyId, List<ProvinceDto> provinceDtos) {
        Intrinsics.checkNotNullParameter(previousCarInfo, "previousCarInfo");
        Intrinsics.checkNotNullParameter(sharedCarInfo, "sharedCarInfo");
        this.previousCarInfo = previousCarInfo;
        this.releaseDate = releaseDate;
        this.sharedCarInfo = sharedCarInfo;
        this.financialCoverage = financialCoverage;
        this.duration = duration;
        this.insuranceStatus = insuranceStatus;
        this.insurancePolicyId = insurancePolicyId;
        this.provinceDtos = provinceDtos;
    }

    // Set bits of mask mark the arguments that take their default value.
    public SharedPackageData(PreviousCarInfo previousCarInfo, PersianDate persianDate, SharedCarInfo sharedCarInfo, String financialCoverage, String duration, Integer insuranceStatus, Long insurancePolicyId, List<ProvinceDto> provinceDtos, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A defaulted previousCarInfo becomes a PreviousCarInfo built with mask 31 and a defaulted
        // sharedCarInfo a SharedCarInfo built with mask 7, so these two start non-null; the other
        // six defaults are null. The last argument tests its bit the other way round, with == 0
        // selecting the given list, to the same effect.
        this((mask & 1) != 0 ? new PreviousCarInfo(null, null, null, null, null, 31, null) : previousCarInfo, (mask & 2) != 0 ? null : persianDate,
                (mask & 4) != 0 ? new SharedCarInfo(null, null, null, 7, null) : sharedCarInfo, (mask & 8) != 0 ? null : financialCoverage,
                (mask & 0x10) != 0 ? null : duration, (mask & 0x20) != 0 ? null : insuranceStatus, (mask & 0x40) != 0 ? null : insurancePolicyId,
                (mask & 0x80) == 0 ? provinceDtos : null);
    }


    public final String getDuration() {
        return duration;
    }

    public final String getFinancialCoverage() {
        return financialCoverage;
    }

    public final Integer getInsuranceStatus() {
        return insuranceStatus;
    }

    public final PreviousCarInfo getPreviousCarInfo() {
        return previousCarInfo;
    }
    public final List<ProvinceDto> getProvinceDtos() {
        return provinceDtos;
    }

    public final PersianDate getReleaseDate() {
        return releaseDate;
    }

    public final SharedCarInfo getSharedCarInfo() {
        return sharedCarInfo;
    }

    /**
     * The setters change fields that hashCode reads, so an instance used as a key in a hash-based
     * map or set should not be changed while it is stored there.
     */
    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setFinancialCoverage(String financialCoverage) {
        this.financialCoverage = financialCoverage;
    }

    public final void setInsuranceStatus(Integer insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    /**
     * The list is stored by reference, so later changes to it by the caller show up through
     * getProvinceDtos and in equals and hashCode.
     */
    public final void setProvinceDtos(List<ProvinceDto> provinceDtos) {
        this.provinceDtos = provinceDtos;
    }

    public final void setReleaseDate(PersianDate persianDate) {
        this.releaseDate = persianDate;
    }

    /**
     * Unlike the other setters, this one passes its argument through Intrinsics.checkNotNullParameter before storing
     * it.
     */
    public final void setSharedCarInfo(SharedCarInfo sharedCarInfo) {
        Intrinsics.checkNotNullParameter(sharedCarInfo, "<set-?>");
        this.sharedCarInfo = sharedCarInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SharedPackageData) {
                SharedPackageData sharedPackageData = (SharedPackageData)object;
                // Compares fields in constructor order and stops at the first mismatch; nested
                // objects such as sharedCarInfo are compared through their own equals, so two
                // holders built separately with equal contents are equal.
                if (Intrinsics.areEqual(previousCarInfo, sharedPackageData.previousCarInfo) && Intrinsics.areEqual(releaseDate, sharedPackageData.releaseDate) && Intrinsics.areEqual(sharedCarInfo, sharedPackageData.sharedCarInfo) && Intrinsics.areEqual(financialCoverage, sharedPackageData.financialCoverage) && Intrinsics.areEqual(duration, sharedPackageData.duration) && Intrinsics.areEqual(insuranceStatus, sharedPackageData.insuranceStatus) && Intrinsics.areEqual(insurancePolicyId, sharedPackageData.insurancePolicyId) && Intrinsics.areEqual(provinceDtos, sharedPackageData.provinceDtos))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PreviousCarInfo previousCarInfo = this.previousCarInfo;
        // Eight fields fold left to right, multiplying by 31 before each addition, with null as 0;
        // a nested object that changes after being stored changes this hash too.
        int previousCarInfoHash = ((previousCarInfo != null) ? previousCarInfo.hashCode() : 0) * 31;
        PersianDate releaseDate = this.releaseDate;
        int releaseDateHash = (previousCarInfoHash + ((releaseDate != null) ? releaseDate.hashCode() : 0)) * 31;
        SharedCarInfo sharedCarInfo = this.sharedCarInfo;
        int sharedCarInfoHash = (releaseDateHash + ((sharedCarInfo != null) ? sharedCarInfo.hashCode() : 0)) * 31;
        String financialCoverage = this.financialCoverage;
        int financialCoverageHash = (sharedCarInfoHash + ((financialCoverage != null) ? financialCoverage.hashCode() : 0)) * 31;
        String duration = this.duration;
        int durationHash = (financialCoverageHash + ((duration != null) ? duration.hashCode() : 0)) * 31;
        Integer insuranceStatus = this.insuranceStatus;
        int insuranceStatusHash = (durationHash + ((insuranceStatus != null) ? insuranceStatus.hashCode() : 0)) * 31;
        Long insurancePolicyId = this.insurancePolicyId;
        int insurancePolicyIdHash = (insuranceStatusHash + ((insurancePolicyId != null) ? insurancePolicyId.hashCode() : 0)) * 31;
        List<ProvinceDto> provinceDtos = this.provinceDtos;
        return insurancePolicyIdHash + ((provinceDtos != null) ? provinceDtos.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SharedPackageData(previousCarInfo=" + previousCarInfo + ", releaseDate=" + releaseDate + ", sharedCarInfo=" + sharedCarInfo + ", financialCoverage=" + financialCoverage + ", duration=" + duration + ", insuranceStatus=" + insuranceStatus + ", insurancePolicyId=" + insurancePolicyId + ", provinceDtos=" + provinceDtos + ")";
    }
}
