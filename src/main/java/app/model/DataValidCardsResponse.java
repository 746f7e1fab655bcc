/*
 * Pairs two LiveData holders, one emitting a network state and one emitting a ValidCardsResponse,
 * so a caller can observe loading state and data side by side. Both holders are fixed at
 * construction. The getters return the same holder objects on every call, so an observer attached
 * to either one sees all later emissions.
 */
package app.model;

import androidx.lifecycle.LiveData;

import com.google.gson.annotations.SerializedName;

import app.network.state.NetworkState;
import kotlin.jvm.internal.Intrinsics;

public final class DataValidCardsResponse {
    @SerializedName("networkState")
    private final LiveData<NetworkState> networkState;
    @SerializedName("validCardsResponse")
    private final LiveData<ValidCardsResponse> validCardsResponse;

    /**
     * Both holders go through Intrinsics.checkNotNullParameter. The fields are final, so the holders never change, only the
     * values they emit.
     */
    public DataValidCardsResponse(LiveData<NetworkState> networkState, LiveData<ValidCardsResponse> validCardsResponse) {
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        Intrinsics.checkNotNullParameter(validCardsResponse, "validCardsResponse");
        this.networkState = networkState;
        this.validCardsResponse = validCardsResponse;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<ValidCardsResponse> getValidCardsResponse() {
        return this.validCardsResponse;
    }

    /**
     * Calls equals on the two holder objects themselves, through Intrinsics.areEqual, and never
     * reads the values they currently hold.
     */
    public boolean equals(Object other) {
        if ((this != other)) {
            if ((other instanceof DataValidCardsResponse)) {
                DataValidCardsResponse dataValidCardsResponse = (DataValidCardsResponse) other;
                if ((Intrinsics.areEqual(this.networkState, dataValidCardsResponse.networkState) && Intrinsics.areEqual(this.validCardsResponse, dataValidCardsResponse.validCardsResponse))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes the two holder objects in order with a factor of 31.
     */
    public int hashCode() {
        return ((this.networkState != null ? this.networkState.hashCode() : 0) * 31) + (this.validCardsResponse != null ? this.validCardsResponse.hashCode() : 0);
    }

    public String toString() {
        return "DataValidCardsResponse(networkState=" + this.networkState + ", validCardsResponse=" + this.validCardsResponse + ')';
    }
}
