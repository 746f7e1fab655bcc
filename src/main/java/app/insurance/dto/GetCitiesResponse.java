/*
 * Gson response wrapper whose only field is filled from the JSON key "cities"; no constructor here
 * sets it, so getCities returns whatever the parser stored, or null when nothing was stored.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetCitiesResponse {
    @SerializedName("cities")
    private List<CityDto> cities;


    public final List<CityDto> getCities() {
        return cities;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GetCitiesResponse) {
                GetCitiesResponse response = (GetCitiesResponse)other;
                if (Intrinsics.areEqual(cities, response.cities))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CityDto> cities = this.cities;
        // A null list hashes to 0, which matches equals treating two null lists as equal.
        return (cities != null) ? cities.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GetCitiesResponse(cities=" + cities + ")";
    }
}
