/*
 * Gson response wrapper holding the list read from the JSON key "provinces", typed as ArrayList so
 * callers get a mutable list. Equality and hashing follow the list's contents.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPackageResponse {
    @SerializedName("provinces")
    private ArrayList<ProvinceDto> provinces;


    public final ArrayList<ProvinceDto> getProvinces() {
        return provinces;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectPackageResponse) {
                SelectPackageResponse response = (SelectPackageResponse)other;
                if (Intrinsics.areEqual(provinces, response.provinces))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<ProvinceDto> provinces = this.provinces;
        // A null list hashes to 0, and two instances with null lists are equal.
        return (provinces != null) ? provinces.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SelectPackageResponse(provinces=" + provinces + ")";
    }
}
