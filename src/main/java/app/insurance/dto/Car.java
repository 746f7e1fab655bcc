/*
 * Represents one car brand read from JSON: its id, its title and the list of its models, with
 * value equality over all three. The no-argument constructor uses mask 7 to default the id to 0,
 * the title to an empty string and the models to an empty list. Under Gson, only keys present in
 * the payload replace those defaults.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class Car {
    @SerializedName("brandId")
    private final long brandId;

    @SerializedName("brandTitle")
    private final String brandTitle;

    /**
     * Checked for null in the three-argument constructor; brandTitle is not checked, so a Car may
     * carry a null title.
     */
    @SerializedName("carModels")
    private final List<CarModel> carModels;

    public Car() {
        this(0L, null, null, 7, null);
    }

    public Car(long brandId, String brandTitle, List<CarModel> carModels) {
        Intrinsics.checkNotNullParameter(carModels, "carModels");
        this.brandId = brandId;
        this.brandTitle = brandTitle;
        this.carModels = carModels;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public Car(long brandId, String brandTitle, List carModels, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : brandId, (mask & 2) != 0 ? "" : brandTitle, (mask & 4) != 0 ? CollectionsKt.emptyList() : carModels);
    }

    public final long getBrandId() {
        return this.brandId;
    }

    public final String getBrandTitle() {
        return this.brandTitle;
    }

    public final List<CarModel> getCarModels() {
        return this.carModels;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Car) {
            Car that = (Car) other;
            return this.brandId == that.brandId && Intrinsics.areEqual(this.brandTitle, that.brandTitle) && Intrinsics.areEqual(this.carModels, that.carModels);
        } else {
            return false;
        }
    }

    /**
     * For brandId 5, a null title and no models, Long.hashCode(5) is 5 and the empty list hashes
     * to 1, so the result is (5 * 31 + 0) * 31 + 1 = 4806.
     */
    public int hashCode() {
        int brandIdHash = Long.hashCode(this.brandId);
        String brandTitle = this.brandTitle;
        int brandTitleHash;
        if (brandTitle != null) {
            brandTitleHash = brandTitle.hashCode();
        } else {
            brandTitleHash = 0;
        }

        List<CarModel> carModels = this.carModels;
        int carModelsHash;
        if (carModels != null) {
            carModelsHash = carModels.hashCode();
        } else {
            carModelsHash = 0;
        }

        return (brandIdHash * 31 + brandTitleHash) * 31 + carModelsHash;
    }

    public String toString() {
        return "Car(brandId=" + this.brandId + ", brandTitle=" + this.brandTitle + ", carModels=" + this.carModels + ")";
    }
}
