/*
 * Groups four lists read from JSON under Gson field names: coverage types, cars with their models,
 * production years and using types. The public no-argument constructor passes mask 15, so all four
 * start as empty lists. Gson calls such a constructor when one exists, so any key missing from the
 * payload keeps its empty list. Only cars and productionYears have getters, but all four lists
 * feed equals, hashCode and toString.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class BasicInfoResponse {

    /**
     * Elements are typed Object, so Gson turns each JSON element into its generic form (maps,
     * lists, strings, numbers) rather than into a dedicated class; usingTypes is handled the same
     * way.
     */
    @SerializedName("coverageTypes")
    private final List<Object> coverageTypes;

    @SerializedName("cars")
    private final List<Car> cars;

    @SerializedName("productionYears")
    private final List<ProductionYear> productionYears;

    @SerializedName("usingTypes")
    private final List<Object> usingTypes;

    public BasicInfoResponse() {
        this(null, null, null, null, 15, null);
    }

    /**
     * A null argument makes Intrinsics.checkNotNullParameter throw before any field is assigned,
     * so no object is built with a null list through this path.
     */
    public BasicInfoResponse(List<Object> coverageTypes, List<Car> cars, List<ProductionYear> productionYears, List<Object> usingTypes) {
        Intrinsics.checkNotNullParameter(coverageTypes, "coverageTypes");
        Intrinsics.checkNotNullParameter(cars, "cars");
        Intrinsics.checkNotNullParameter(productionYears, "productionYears");
        Intrinsics.checkNotNullParameter(usingTypes, "usingTypes");
        this.coverageTypes = coverageTypes;
        this.cars = cars;
        this.productionYears = productionYears;
        this.usingTypes = usingTypes;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public BasicInfoResponse(List coverageTypes, List cars, List productionYears, List usingTypes, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : coverageTypes,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : cars,
                (mask & 4) != 0 ? CollectionsKt.emptyList() : productionYears,
                (mask & 8) != 0 ? CollectionsKt.emptyList() : usingTypes);
    }

    public final List<Car> getCars() {
        return this.cars;
    }

    public final List<ProductionYear> getProductionYears() {
        return this.productionYears;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BasicInfoResponse) {
            BasicInfoResponse that = (BasicInfoResponse) other;
            return Intrinsics.areEqual(this.coverageTypes, that.coverageTypes) && Intrinsics.areEqual(this.cars, that.cars) && Intrinsics.areEqual(this.productionYears, that.productionYears) && Intrinsics.areEqual(this.usingTypes, that.usingTypes);
        } else {
            return false;
        }
    }

    /**
     * Folds the four list hashes with multiplier 31 in declaration order, and a null list counts
     * as 0. Lists hash by content, and an empty list hashes to 1 under the List contract. With
     * four empty lists, result goes 31, then (31 + 1) * 31 = 992, and the return is (992 + 1) * 31
     * + 1 = 30784.
     */
    public int hashCode() {
        List<?> list = this.coverageTypes;
        int result;
        if (list != null) {
            result = list.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        list = this.cars;
        int listHash;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        result = (result + listHash) * 31;
        list = this.productionYears;
        int productionYearsHash;
        if (list != null) {
            productionYearsHash = list.hashCode();
        } else {
            productionYearsHash = 0;
        }

        list = this.usingTypes;
        listHash = 0;
        if (list != null) {
            listHash = list.hashCode();
        }

        return (result + productionYearsHash) * 31 + listHash;
    }

    public String toString() {
        return "BasicInfoResponse(coverageTypes=" + this.coverageTypes + ", cars=" + this.cars + ", productionYears=" + this.productionYears + ", usingTypes=" + this.usingTypes + ")";
    }
}
