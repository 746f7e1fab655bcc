/*
 * Collects six JSON lists under Gson field names: third-party discounts, driver discounts, life
 * losses, property losses, driver losses and companies. The no-argument constructor passes mask
 * 63, which sets all six bits, so every list starts empty. Gson then replaces only the lists
 * present in the payload. The first five default to Kotlin's read-only empty list, while companies
 * defaults to a new ArrayList and is exposed as that mutable type. All six fields feed equals,
 * hashCode and toString.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PreviousPolicyBasicInfo {

    @SerializedName("thirdPartyDiscounts")
    private final List<ThirdPartyDiscount> thirdPartyDiscounts;

    @SerializedName("driverDiscounts")
    private final List<DriverDiscount> driverDiscounts;

    @SerializedName("lifeLosses")
    private final List<LifeLoss> lifeLosses;

    @SerializedName("propertyLosses")
    private final List<PropertyLoss> propertyLosses;

    @SerializedName("driverLosses")
    private final List<DriverLoss> driverLosses;

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList here and callers of
     * getCompanies can add or remove elements.
     */
    @SerializedName("companies")
    private final ArrayList<Insurer> companies;

    public PreviousPolicyBasicInfo() {
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * Each argument is checked before any assignment, so a null list throws before any field is
     * set.
     */
    public PreviousPolicyBasicInfo(List<ThirdPartyDiscount> thirdPartyDiscounts, List<DriverDiscount> driverDiscounts, List<LifeLoss> lifeLosses, List<PropertyLoss> propertyLosses, List<DriverLoss> driverLosses, ArrayList<Insurer> companies) {
        Intrinsics.checkNotNullParameter(thirdPartyDiscounts, "thirdPartyDiscounts");
        Intrinsics.checkNotNullParameter(driverDiscounts, "driverDiscounts");
        Intrinsics.checkNotNullParameter(lifeLosses, "lifeLosses");
        Intrinsics.checkNotNullParameter(propertyLosses, "propertyLosses");
        Intrinsics.checkNotNullParameter(driverLosses, "driverLosses");
        Intrinsics.checkNotNullParameter(companies, "companies");
        this.thirdPartyDiscounts = thirdPartyDiscounts;
        this.driverDiscounts = driverDiscounts;
        this.lifeLosses = lifeLosses;
        this.propertyLosses = propertyLosses;
        this.driverLosses = driverLosses;
        this.companies = companies;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public PreviousPolicyBasicInfo(List thirdPartyDiscounts, List driverDiscounts, List lifeLosses, List propertyLosses, List driverLosses, ArrayList companies, int mask, DefaultConstructorMarker marker) {
        // The emptyList defaults reject add and remove with UnsupportedOperationException; only
        // the companies default can grow.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : thirdPartyDiscounts,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : driverDiscounts,
                (mask & 4) != 0 ? CollectionsKt.emptyList() : lifeLosses,
                (mask & 8) != 0 ? CollectionsKt.emptyList() : propertyLosses,
                (mask & 16) != 0 ? CollectionsKt.emptyList() : driverLosses,
                (mask & 32) != 0 ? new ArrayList() : companies);
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equals and
     * hashCode.
     */
    public final ArrayList<Insurer> getCompanies() {
        return this.companies;
    }

    public final List<DriverDiscount> getDriverDiscounts() {
        return this.driverDiscounts;
    }

    public final List<DriverLoss> getDriverLosses() {
        return this.driverLosses;
    }

    public final List<LifeLoss> getLifeLosses() {
        return this.lifeLosses;
    }

    public final List<PropertyLoss> getPropertyLosses() {
        return this.propertyLosses;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PreviousPolicyBasicInfo) {
            PreviousPolicyBasicInfo that = (PreviousPolicyBasicInfo) other;
            return Intrinsics.areEqual(this.thirdPartyDiscounts, that.thirdPartyDiscounts) && Intrinsics.areEqual(this.driverDiscounts, that.driverDiscounts) && Intrinsics.areEqual(this.lifeLosses, that.lifeLosses) && Intrinsics.areEqual(this.propertyLosses, that.propertyLosses) && Intrinsics.areEqual(this.driverLosses, that.driverLosses) && Intrinsics.areEqual(this.companies, that.companies);
        } else {
            return false;
        }
    }

    public final List<ThirdPartyDiscount> getThirdPartyDiscounts() {
        return this.thirdPartyDiscounts;
    }

    /**
     * Folds the six list hashes with multiplier 31. listHash is reassigned on both branches of
     * every null check, so no earlier value carries into the next field. For the default instance
     * each empty list hashes to 1: result runs 31, 992, 30783 and 954304, and the return is
     * (954304 + 1) * 31 + 1 = 29583456.
     */
    public int hashCode() {
        List<?> list = this.thirdPartyDiscounts;
        int listHash;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        int result = listHash * 31;
        list = this.driverDiscounts;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        result = (result + listHash) * 31;
        list = this.lifeLosses;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        result = (result + listHash) * 31;
        list = this.propertyLosses;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        result = (result + listHash) * 31;
        list = this.driverLosses;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        ArrayList<Insurer> companies = this.companies;
        int companiesHash = 0;
        if (companies != null) {
            companiesHash = companies.hashCode();
        }

        return (result + listHash) * 31 + companiesHash;
    }

    public String toString() {
        return "PreviousPolicyBasicInfo(thirdPartyDiscounts=" + this.thirdPartyDiscounts + ", driverDiscounts=" + this.driverDiscounts + ", lifeLosses=" + this.lifeLosses + ", propertyLosses=" + this.propertyLosses + ", driverLosses=" + this.driverLosses + ", companies=" + this.companies + ")";
    }
}
