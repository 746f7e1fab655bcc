/*
 * Holds one car model's int id and title, read from the JSON keys "id" and "title". The
 * no-argument constructor defaults them to 0 and an empty string, so under Gson missing keys keep
 * those values.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarModel {

    @SerializedName("id")
    private final int modelId;

    @SerializedName("title")
    private final String title;

    public CarModel() {
        this(0, null, 3, null);
    }

    /**
     * A null title throws before either field is set, so instances built here always carry a
     * title.
     */
    public CarModel(int modelId, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.modelId = modelId;
        this.title = title;
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public CarModel(int modelId, String title, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : modelId, (mask & 2) != 0 ? "" : title);
    }

    public final int getModelId() {
        return this.modelId;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CarModel) {
            CarModel that = (CarModel) other;
            return this.modelId == that.modelId && Intrinsics.areEqual(this.title, that.title);
        } else {
            return false;
        }
    }

    /**
     * The int id serves as its own hash: for id 2 the result is 62 plus the title's hash, and int
     * arithmetic wraps on overflow.
     */
    public int hashCode() {
        int id = this.modelId;
        String title = this.title;
        int titleHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        }

        return id * 31 + titleHash;
    }

    public String toString() {
        return "CarModel(id=" + this.modelId + ", title=" + this.title + ")";
    }
}
