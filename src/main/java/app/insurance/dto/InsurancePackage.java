/*
 * Describes one purchasable insurance offer (package, company, pricing, penalties, installments,
 * duration and coverage), read from JSON by Gson under SerializedName keys equal to the field
 * names. Fourteen fields are final and nullable. buttonEnable is the only mutable field: it
 * carries no annotation and changes through setButtonEnable. equals and hashCode cover all fifteen
 * fields, including buttonEnable, so toggling it changes both results. The no-argument constructor
 * routes through the mask constructor with every default bit set.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsurancePackage {
    @SerializedName("companyAvatar")
    private final String companyAvatar;
    @SerializedName("companyId")
    private final Long companyId;
    @SerializedName("companyName")
    private final String companyName;
    @SerializedName("coverageId")
    private final Long coverageId;
    @SerializedName("coverageTitle")
    private final String coverageTitle;
    @SerializedName("delayPenalty")
    private final Long delayPenalty;
    /**
     * Neither final nor annotated; it is the only field a caller can change after construction.
     */
    private boolean buttonEnable;
    @SerializedName("description")
    private final String description;
    @SerializedName("durationId")
    private final Long durationId;
    @SerializedName("durationTitle")
    private final String durationTitle;
    @SerializedName("firstAmount")
    private final Long firstAmount;
    @SerializedName("hasInstallments")
    private final Boolean hasInstallments;
    @SerializedName("packageId")
    private final String packageId;
    @SerializedName("penaltyDayCount")
    private final Long penaltyDayCount;
    @SerializedName("price")
    private final Long price;

    public InsurancePackage() {
        // 0x7FFF sets bits 0 through 14, one per parameter. The fourteen nullable fields become
        // null, and buttonEnable becomes true despite the false passed here, so a default instance
        // starts enabled.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 0x7FFF, null);
    }

    /**
     * Parameter order differs from field declaration order; equals, hashCode and toString follow
     * this parameter order.
     */
    public InsurancePackage(String packageId, String companyName, Long companyId, String companyAvatar, Long price, Long firstAmount, Long delayPenalty, Long penaltyDayCount, String description, Boolean hasInstallments, String durationTitle, Long durationId, String coverageTitle, Long coverageId, boolean buttonEnable) {
        super();
        this.packageId = packageId;
        this.companyName = companyName;
        this.companyId = companyId;
        this.companyAvatar = companyAvatar;
        this.price = price;
        this.firstAmount = firstAmount;
        this.delayPenalty = delayPenalty;
        this.penaltyDayCount = penaltyDayCount;
        this.description = description;
        this.hasInstallments = hasInstallments;
        this.durationTitle = durationTitle;
        this.durationId = durationId;
        this.coverageTitle = coverageTitle;
        this.coverageId = coverageId;
        this.buttonEnable = buttonEnable;
    }

    public InsurancePackage(String packageId, String companyName, Long companyId, String companyAvatar, Long price, Long firstAmount, Long delayPenalty, Long penaltyDayCount, String description, Boolean hasInstallments, String durationTitle, Long durationId, String coverageTitle, Long coverageId, boolean buttonEnable, int mask, DefaultConstructorMarker marker) {
        // Bits run in parameter order from 1 (packageId) to 0x2000 (coverageId), and each set bit
        // forces its argument to null. Bit 0x4000 instead forces buttonEnable to true. For
        // example, mask 0x4001 nulls packageId, sets buttonEnable true and keeps every other
        // argument.
        this((mask & 1) != 0 ? null : packageId, (mask & 2) != 0 ? null : companyName, (mask & 4) != 0 ? null : companyId, (mask & 8) != 0 ? null : companyAvatar,
                (mask & 16) != 0 ? null : price, (mask & 0x20) != 0 ? null : firstAmount, (mask & 0x40) != 0 ? null : delayPenalty,
                (mask & 0x80) != 0 ? null : penaltyDayCount, (mask & 0x100) != 0 ? null : description, (mask & 0x200) != 0 ? null : hasInstallments,
                (mask & 0x400) != 0 ? null : durationTitle, (mask & 0x800) != 0 ? null : durationId, (mask & 0x1000) != 0 ? null : coverageTitle,
                (mask & 0x2000) != 0 ? null : coverageId, (mask & 0x4000) != 0 ? true : buttonEnable);
    }

    public final boolean getButtonEnable() {
        return this.buttonEnable;
    }

    public final String getCompanyAvatar() {
        return this.companyAvatar;
    }

    public final Long getCompanyId() {
        return this.companyId;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getCoverageTitle() {
        return this.coverageTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InsurancePackage) {
                InsurancePackage other = (InsurancePackage) obj;
                // Every field must match, including the mutable buttonEnable. Long and Boolean
                // wrappers compare by value through Intrinsics.areEqual, with two nulls equal.
                if (Intrinsics.areEqual(this.packageId, other.packageId) && Intrinsics.areEqual(this.companyName, other.companyName)
                        && Intrinsics.areEqual(this.companyId, other.companyId) && Intrinsics.areEqual(this.companyAvatar, other.companyAvatar)
                        && Intrinsics.areEqual(this.price, other.price) && Intrinsics.areEqual(this.firstAmount, other.firstAmount)
                        && Intrinsics.areEqual(this.delayPenalty, other.delayPenalty) && Intrinsics.areEqual(this.penaltyDayCount, other.penaltyDayCount)
                        && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.hasInstallments, other.hasInstallments)
                        && Intrinsics.areEqual(this.durationTitle, other.durationTitle) && Intrinsics.areEqual(this.durationId, other.durationId)
                        && Intrinsics.areEqual(this.coverageTitle, other.coverageTitle) && Intrinsics.areEqual(this.coverageId, other.coverageId)
                        && this.buttonEnable == other.buttonEnable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getDurationTitle() {
        return this.durationTitle;
    }

    public final String getPackageId() {
        return this.packageId;
    }

    public final Long getPrice() {
        return this.price;
    }

    @Override
    public int hashCode() {
        int coverageIdHash = 0;
        // Folds the fields in constructor order, multiplying the running total by 0x1F (31) after
        // each addition; null fields add 0 and int overflow wraps.
        int result = (this.packageId != null ? this.packageId.hashCode() : 0) * 0x1F;
        result = (result + (this.companyName != null ? this.companyName.hashCode() : 0)) * 0x1F;
        result = (result + (this.companyId != null ? this.companyId.hashCode() : 0)) * 0x1F;
        result = (result + (this.companyAvatar != null ? this.companyAvatar.hashCode() : 0)) * 0x1F;
        result = (result + (this.price != null ? this.price.hashCode() : 0)) * 0x1F;
        result = (result + (this.firstAmount != null ? this.firstAmount.hashCode() : 0)) * 0x1F;
        result = (result + (this.delayPenalty != null ? this.delayPenalty.hashCode() : 0)) * 0x1F;
        result = (result + (this.penaltyDayCount != null ? this.penaltyDayCount.hashCode() : 0)) * 0x1F;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 0x1F;
        result = (result + (this.hasInstallments != null ? this.hasInstallments.hashCode() : 0)) * 0x1F;
        result = (result + (this.durationTitle != null ? this.durationTitle.hashCode() : 0)) * 0x1F;
        result = (result + (this.durationId != null ? this.durationId.hashCode() : 0)) * 0x1F;
        result = (result + (this.coverageTitle != null ? this.coverageTitle.hashCode() : 0)) * 0x1F;
        if (this.coverageId != null) {
            coverageIdHash = this.coverageId.hashCode();
        }

        result = (result + coverageIdHash) * 0x1F;
        // The flag adds 1 for true and 0 for false as the last, unmultiplied term, so an instance
        // with every nullable field null hashes to 1 when enabled and 0 when not.
        int buttonEnableHash = this.buttonEnable ? 1 : 0;
        if (buttonEnableHash != 0) {
            buttonEnableHash = 1;
        }

        return result + buttonEnableHash;
    }

    /**
     * This changes equals and hashCode, so an instance must not be mutated while it is a key in a
     * hash-based set or map, or it will no longer be found under its new hash.
     */
    public final void setButtonEnable(boolean value) {
        this.buttonEnable = value;
    }

    @Override
    public String toString() {
        return "Package(packageId=" + this.packageId + ", companyName=" + this.companyName + ", companyId=" + this.companyId + ", companyAvatar=" + this.companyAvatar + ", price=" + this.price + ", firstAmount=" + this.firstAmount + ", delayPenalty=" + this.delayPenalty + ", penaltyDayCount=" + this.penaltyDayCount + ", description=" + this.description + ", hasInstallments=" + this.hasInstallments + ", durationTitle=" + this.durationTitle + ", durationId=" + this.durationId + ", coverageTitle=" + this.coverageTitle + ", coverageId=" + this.coverageId + ", buttonEnable=" + this.buttonEnable + ")";
    }
}
